package unnamed;

import java.util.ArrayList;

/**
 * The device's pictures that the picker offers, each with whether it is chosen.
 */
public final class AlbumData {
    public ArrayList paths = new ArrayList();
    public ArrayList checked = new ArrayList();
}
