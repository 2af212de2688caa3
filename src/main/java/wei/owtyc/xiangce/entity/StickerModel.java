/*
 * Holds pairs of Android resource ids, an icon and a checkIcon, and builds the lists of them that
 * the sticker screens draw from. The outer class's static getters only forward to the single
 * Companion instance. Mask shapes and sticker types are rebuilt as new lists from fixed R ids on
 * every call. The four numbered sticker sets are filled once by looking up resources by generated
 * name, then kept in static lists that every caller shares. Filling a numbered set needs
 * App.getContext() to return a live context.
 */
package wei.owtyc.xiangce.entity;

import android.content.res.Resources;

import java.util.ArrayList;

import jianji.xiaoji.cheszi.R;

import wei.owtyc.xiangce.App;

public final class StickerModel {
    public static final Companion Companion = new Companion();
    /**
     * Static caches for the four numbered sticker sets. Each stays empty until its getter first
     * runs; after that the same list object goes to all callers, so a change made by one caller is
     * seen by the rest.
     */
    private static final ArrayList<StickerModel> stickerModel1 = new ArrayList<>();
    private static final ArrayList<StickerModel> stickerModel2 = new ArrayList<>();
    private static final ArrayList<StickerModel> stickerModel3 = new ArrayList<>();
    private static final ArrayList<StickerModel> stickerModel4 = new ArrayList<>();
    /**
     * For the numbered sticker sets this holds a raw resource id, not a mipmap id; for mask shapes
     * and sticker types it holds a second mipmap id.
     */
    private final int checkIcon;
    private final int icon;

    public StickerModel(int icon, int checkIcon) {
        this.icon = icon;
        this.checkIcon = checkIcon;
    }

    public static final ArrayList<StickerModel> getMaskShapeModel() {
        return Companion.getMaskShapeModel();
    }

    public static final ArrayList<StickerModel> getStickerModel1() {
        return Companion.getStickerModel1();
    }

    public static final ArrayList<StickerModel> getStickerModel2() {
        return Companion.getStickerModel2();
    }

    public static final ArrayList<StickerModel> getStickerModel3() {
        return Companion.getStickerModel3();
    }

    public static final ArrayList<StickerModel> getStickerModel4() {
        return Companion.getStickerModel4();
    }

    public static final ArrayList<StickerModel> getStickerTypeModel() {
        return Companion.getStickerTypeModel();
    }

    public final int getCheckIcon() {
        return this.checkIcon;
    }

    public final int getIcon() {
        return this.icon;
    }

    public static final class Companion {

        /**
         * Returns a new six-element list on each call, so callers may change it without touching
         * any shared state.
         */
        public final ArrayList<StickerModel> getMaskShapeModel() {
            ArrayList<StickerModel> arrayList = new ArrayList<>();
            arrayList.add(new StickerModel(R.mipmap.ic_mask01, R.mipmap.ic_mask_big01));
            arrayList.add(new StickerModel(R.mipmap.ic_mask02, R.mipmap.ic_mask_big02));
            arrayList.add(new StickerModel(R.mipmap.ic_mask03, R.mipmap.ic_mask_big03));
            arrayList.add(new StickerModel(R.mipmap.ic_mask04, R.mipmap.ic_mask_big04));
            arrayList.add(new StickerModel(R.mipmap.ic_mask05, R.mipmap.ic_mask_big05));
            arrayList.add(new StickerModel(R.mipmap.ic_mask06, R.mipmap.ic_mask_big06));
            return arrayList;
        }

        public final ArrayList<StickerModel> getStickerModel1() {
            // An empty cache is the only trigger for building, so a caller that clears the
            // returned list makes the next call rebuild it.
            if (StickerModel.stickerModel1.isEmpty()) {
                int i = 1;
                while (true) {
                    Resources resources = App.getContext().getResources();
                    // Names are zero-padded to two digits: for i = 7 this looks up mipmap
                    // tzhmxiao07 and raw tzhmda07. getIdentifier returns 0 when no resource has
                    // that name, and that 0 is stored as is.
                    String format = String.format("tzhmxiao%02d", i);
                    int identifier = resources.getIdentifier(format, "mipmap", App.getContext().getPackageName());
                    String format2 = String.format("tzhmda%02d", i);
                    int identifier2 = resources.getIdentifier(format2, "raw", App.getContext().getPackageName());
                    StickerModel.stickerModel1.add(new StickerModel(identifier, identifier2));
                    // Counts i from 1 through 39 inclusive, so a full build adds 39 entries before
                    // returning the cache.
                    if (i != 39) {
                        i++;
                    } else {
                        return StickerModel.stickerModel1;
                    }
                }
            }
            return StickerModel.stickerModel1;
        }

        public final ArrayList<StickerModel> getStickerModel2() {
            if (StickerModel.stickerModel2.isEmpty()) {
                int i = 1;
                while (true) {
                    Resources resources = App.getContext().getResources();
                    String format = String.format("tzwxxiao%02d", i);
                    int identifier = resources.getIdentifier(format, "mipmap", App.getContext().getPackageName());
                    String format2 = String.format("tzwxda%02d", i);
                    int identifier2 = resources.getIdentifier(format2, "raw", App.getContext().getPackageName());
                    StickerModel.stickerModel2.add(new StickerModel(identifier, identifier2));
                    // Same scheme as getStickerModel1 with the tzwx prefixes, stopping after i =
                    // 37 for 37 entries.
                    if (i != 37) {
                        i++;
                    } else {
                        return StickerModel.stickerModel2;
                    }
                }
            }
            return StickerModel.stickerModel2;
        }

        public final ArrayList<StickerModel> getStickerModel3() {
            if (StickerModel.stickerModel3.isEmpty()) {
                int i = 1;
                while (true) {
                    Resources resources = App.getContext().getResources();
                    String format = String.format("tzssxiao%02d", i);
                    int identifier = resources.getIdentifier(format, "mipmap", App.getContext().getPackageName());
                    String format2 = String.format("tzssda%02d", i);
                    int identifier2 = resources.getIdentifier(format2, "raw", App.getContext().getPackageName());
                    StickerModel.stickerModel3.add(new StickerModel(identifier, identifier2));
                    // Same scheme with the tzss prefixes, giving 23 entries.
                    if (i != 23) {
                        i++;
                    } else {
                        return StickerModel.stickerModel3;
                    }
                }
            }
            return StickerModel.stickerModel3;
        }

        public final ArrayList<StickerModel> getStickerModel4() {
            if (StickerModel.stickerModel4.isEmpty()) {
                int i = 1;
                while (true) {
                    Resources resources = App.getContext().getResources();
                    String format = String.format("tzzxxiao%02d", i);
                    int identifier = resources.getIdentifier(format, "mipmap", App.getContext().getPackageName());
                    String format2 = String.format("tzzxda%02d", i);
                    int identifier2 = resources.getIdentifier(format2, "raw", App.getContext().getPackageName());
                    StickerModel.stickerModel4.add(new StickerModel(identifier, identifier2));
                    // Same scheme with the tzzx prefixes, giving 28 entries.
                    if (i != 28) {
                        i++;
                    } else {
                        return StickerModel.stickerModel4;
                    }
                }
            }
            return StickerModel.stickerModel4;
        }

        /**
         * Four fixed mipmap pairs, built into a new list on each call like getMaskShapeModel.
         */
        public final ArrayList<StickerModel> getStickerTypeModel() {
            ArrayList<StickerModel> arrayList = new ArrayList<>();
            arrayList.add(new StickerModel(R.mipmap.ic_sticker_type1, R.mipmap.ic_sticker_type1_1));
            arrayList.add(new StickerModel(R.mipmap.ic_sticker_type2, R.mipmap.ic_sticker_type2_1));
            arrayList.add(new StickerModel(R.mipmap.ic_sticker_type3, R.mipmap.ic_sticker_type3_1));
            arrayList.add(new StickerModel(R.mipmap.ic_sticker_type4, R.mipmap.ic_sticker_type4_1));
            return arrayList;
        }

        /**
         * Private so that the static Companion field is the only instance.
         */
        private Companion() {
        }
    }
}
