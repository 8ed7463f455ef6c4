package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A folder of pictures on the device: its name and the paths of its pictures.
 */
public final class AlbumData implements Serializable {
    public String name;
    public ArrayList paths = new ArrayList();
}
