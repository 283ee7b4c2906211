package com.evtetec.tdstoo.compose.ui;

public final class R {

    public static final class dimen {
        public static int large_200 = 2131165927;
        public static int large_30 = 2131165928;
        public static int large_300 = 2131165929;
        public static int large_32 = 2131165930;
        public static int large_34 = 2131165931;
        public static int large_36 = 2131165932;
        public static int large_38 = 2131165933;
        public static int large_40 = 2131165934;
        public static int large_42 = 2131165935;
        public static int large_44 = 2131165936;
        public static int large_46 = 2131165937;
        public static int large_48 = 2131165938;
        public static int large_50 = 2131165939;
        public static int large_52 = 2131165940;
        public static int large_54 = 2131165941;
        public static int large_56 = 2131165942;
        public static int large_58 = 2131165943;
        public static int large_60 = 2131165944;
        public static int large_62 = 2131165945;
        public static int large_64 = 2131165946;
        public static int large_66 = 2131165947;
        public static int large_68 = 2131165948;
        public static int large_70 = 2131165949;
        public static int large_80 = 2131165950;
        public static int large_85 = 2131165951;
        public static int large_90 = 2131165952;
        public static int medium_10 = 2131166614;
        public static int medium_12 = 2131166615;
        public static int medium_14 = 2131166616;
        public static int medium_16 = 2131166617;
        public static int medium_18 = 2131166618;
        public static int medium_20 = 2131166619;
        public static int medium_22 = 2131166620;
        public static int medium_24 = 2131166621;
        public static int medium_25 = 2131166622;
        public static int medium_26 = 2131166623;
        public static int medium_28 = 2131166624;
        public static int small_0 = 2131167020;
        public static int small_1 = 2131167021;
        public static int small_2 = 2131167022;
        public static int small_4 = 2131167023;
        public static int small_6 = 2131167024;
        public static int small_8 = 2131167025;

        private dimen() {
        }
    }

    public static final class font {
        public static int inspire_twdc_black = 2131296275;
        public static int inspire_twdc_black_italic = 2131296277;
        public static int inspire_twdc_heavy = 2131296278;
        public static int inspire_twdc_heavy_italic = 2131296280;
        public static int inspire_twdc_italic = 2131296281;
        public static int inspire_twdc_light = 2131296282;
        public static int inspire_twdc_light_italic = 2131296283;
        public static int inspire_twdc_medium = 2131296284;
        public static int inspire_twdc_medium_italic = 2131296285;
        public static int inspire_twdc_roman = 2131296286;

        private font() {
        }
    }

    public static final class string {
        public static int global_empty_content_description = 2132018096;

        private string() {
        }
    }

    private R() {
    }
}
