package com.quadanex.indian.hindibabynames;

public final class R {
    public static final class attr {
        public static final int buttonBarButtonStyle=0x7f010001;
        public static final int buttonBarStyle=0x7f010000;
    }
    public static final class color {
        public static final int black_overlay=0x7f040000;
        public static final int yellowsh=0x7f040001;
    }
    public static final class drawable {
        public static final int black_leather_texture=0x7f020000;
        public static final int black_texture=0x7f020001;
        public static final int filter_32_by_32_icon=0x7f020002;
        public static final int gender_41_by_32_icon=0x7f020003;
        public static final int heart_32_by_32_icon_red=0x7f020004;
        public static final int heart_32_by_32_icon_white=0x7f020005;
        public static final int ic_launcher=0x7f020006;
        public static final int tinanium_background=0x7f020007;
    }
    public static final class id {
        public static final int about=0x7f070000;
        public static final int aboutButton=0x7f070006;
        public static final int bottomComponents=0x7f07000a;
        public static final int buttonsLayout=0x7f070002;
        public static final int filterButton=0x7f070005;
        public static final int genderButton=0x7f070004;
        public static final int genderDisplayView=0x7f070008;
        public static final int generateButton=0x7f07000c;
        public static final int generatedNameSection=0x7f070007;
        public static final int generatedNameTextView=0x7f070009;
        public static final int nameMeaning=0x7f07000b;
        public static final int relativeLayoutOuterMost=0x7f070001;
        public static final int tableRow1=0x7f070003;
    }
    public static final class layout {
        public static final int menu=0x7f030000;
        public static final int name_generator_main=0x7f030001;
    }
    public static final class string {
        public static final int aboutButtonText=0x7f05000c;
        public static final int alphabetFilter=0x7f050006;
        public static final int app_name=0x7f050000;
        public static final int currentFilter=0x7f05000b;
        public static final int favorite=0x7f05000a;
        public static final int filter=0x7f050007;
        public static final int gender=0x7f050004;
        public static final int genderFilter=0x7f050005;
        public static final int generateButtonText=0x7f050002;
        public static final int generated_name_content=0x7f050001;
        public static final int like=0x7f050009;
        public static final int name_meaning=0x7f050003;
        public static final int vote=0x7f050008;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f060000;
        public static final int AppTheme=0x7f060001;
        public static final int ButtonBar=0x7f060003;
        public static final int ButtonBarButton=0x7f060002;
        public static final int FullscreenTheme=0x7f060004;
    }
    public static final class styleable {
        public static final int[] ButtonBarContainerTheme={
            0x7f010000, 0x7f010001
        };
        public static final int ButtonBarContainerTheme_buttonBarButtonStyle=1;
        public static final int ButtonBarContainerTheme_buttonBarStyle=0;
    }
}
