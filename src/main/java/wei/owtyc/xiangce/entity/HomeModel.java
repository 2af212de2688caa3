package wei.owtyc.xiangce.entity;

import org.litepal.crud.LitePalSupport;

/**
 * A photo row: img is the file path, chridId the parID of its album.
 */
public class HomeModel extends LitePalSupport {
    public long id;
    public String img;
    public String title;
    public String chridId;
}
