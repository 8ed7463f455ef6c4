package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A folder of pictures on the device: its name, the paths of its pictures and, in the picker,
 * whether each is chosen.
 */
public final class AlbumData implements Serializable {
    public String name;
    public ArrayList paths = new ArrayList();
    /**
     * Parallel to paths: checked.get(i) is the Boolean for paths.get(i), so both lists must keep
     * the same length.
     */
    public ArrayList checked = new ArrayList();
}
