/*
 * Carries one entry's image, description and tag data in public fields, and supplies six fixed
 * groups of Chinese tags. getDescribe and getTypes walk the same six arrays in the same order, so
 * index n of one result matches index n of the other.
 */
package wei.owtyc.xiangce.entity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Tab3Model {
    public String img;

    public String describe;
    public List<String> types;
    public  String type;
    public List<String> imgs;

    public Tab3Model(){}

    public Tab3Model(String img, String describe, List<String> types, String type, List<String> imgs) {
        this.img = img;
        this.describe = describe;
        this.types = types;
        this.type = type;
        this.imgs = imgs;
    }

    /**
     * Leaves img, type and imgs null.
     */
    public Tab3Model( String describe, List<String> types) {
        this.describe = describe;
        this.types = types;
    }

    public static final String[] types1 = {"植物", "高清", "个性", "元素"};
    public static final String[] types2 = {"游戏", "炫彩", "激励", "酷炫"};
    public static final String[] types3 = {"绘画", "治愈", "元素"};
    public static final String[] types4 = {"美食", "养眼", "高清"};
    public static final String[] types5 = {"花卉", "治愈", "高清", "小清新"};
    public static final String[] types6 = {"风景", "高清", "治愈"};

    public static List<String> getDescribe() {
        List<String> describe = new ArrayList<>();
        describe.add(join(types1));
        describe.add(join(types2));
        describe.add(join(types3));
        describe.add(join(types4));
        describe.add(join(types5));
        describe.add(join(types6));
        return describe;
    }

    /**
     * Puts 、 between elements but not after the last one: {"绘画", "治愈", "元素"} gives 绘画、治愈、元素, and
     * an empty array gives an empty string.
     */
    private static String join(String[] types) {
        StringBuilder stringBuilder = new StringBuilder();
        for (int j = 0; j < types.length; j++) {
            if (j != types.length - 1)
                stringBuilder.append(types[j]).append("、");
            else
                stringBuilder.append(types[j]);
        }
        return stringBuilder.toString();
    }

    /**
     * Arrays.asList wraps each array without copying, so these lists are fixed-size: add or remove
     * throws, and set writes through to the shared static array.
     */
    public static List<List<String>> getTypes() {
        List<List<String>> types = new ArrayList<>();
        types.add(Arrays.asList(types1));
        types.add(Arrays.asList(types2));
        types.add(Arrays.asList(types3));
        types.add(Arrays.asList(types4));
        types.add(Arrays.asList(types5));
        types.add(Arrays.asList(types6));
        return types;
    }
}
