package com.quatefen.solarapp.plant_datasource_details;

public final class R {

    public static final class id {
        public static int authTypeBottomSheet = 2131361903;
        public static int barrierIpAddressHostName = 2131361922;
        public static int buttonCheckToken = 2131361959;
        public static int buttonCreateToken = 2131361965;
        public static int buttonDataSourceSave = 2131361966;
        public static int buttonDeleteToken = 2131361971;
        public static int buttonOpenKSEM = 2131361983;
        public static int buttonRecreateToken = 2131361986;
        public static int checkboxDataSourceAuth = 2131362036;
        public static int checkboxDataSourceRemoteAccess = 2131362037;
        public static int data = 2131362090;
        public static int details = 2131362118;
        public static int endMargin = 2131362169;
        public static int hint = 2131362258;
        public static int ksemAccessTokenFieldView = 2131362333;
        public static int lineLayoButtons = 2131362356;
        public static int loadingViewCheckToken = 2131362370;
        public static int protocolTypeBottomSheet = 2131362568;
        public static int separator = 2131362655;
        public static int status = 2131362737;
        public static int textFieldApiKey = 2131362796;
        public static int textFieldDataSourceHostname = 2131362799;
        public static int textFieldDataSourceIpAddress = 2131362800;
        public static int textFieldDataSourceName = 2131362801;
        public static int textFieldDataSourcePort = 2131362802;
        public static int textFieldPassword = 2131362806;
        public static int textFieldUsername = 2131362815;
        public static int title = 2131362894;
        public static int token = 2131362901;

        private id() {
        }
    }

    public static final class layout {
        public static int fragment_data_source_details = 2131558475;
        public static int fragment_ksem_access_token_details = 2131558485;
        public static int view_ksem_access_token_field = 2131558673;

        private layout() {
        }
    }

    private R() {
    }
}
