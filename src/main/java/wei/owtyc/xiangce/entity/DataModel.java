package wei.owtyc.xiangce.entity;

import java.io.Serializable;

/**
 * An article; content is the address of its page.
 */
public class DataModel implements Serializable {
    public String content;
}
