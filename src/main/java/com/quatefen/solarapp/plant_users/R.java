package com.quatefen.solarapp.plant_users;

public final class R {
  private R() {}

  public static final class id {
    public static int adapter_user_item_id = 2131361878;

    public static int addUserRoleBottomSheet = 2131361881;

    public static int barrierUserEnd = 2131361925;

    public static int buttonAddUserSave = 2131361955;

    public static int buttonPlantUsersAddUser = 2131361985;

    public static int buttonUserDelete = 2131361997;

    public static int buttonUserEdit = 2131361998;

    public static int editAddUserEmail = 2131362152;

    public static int loadingAddUser = 2131362364;

    public static int loadingPlantUsers = 2131362367;

    public static int recyclerPlantUsers = 2131362578;

    public static int swipeRefreshPlantUsers = 2131362755;

    public static int textAddUserTitle = 2131362776;

    public static int textDeleteUserRoleWarning = 2131362790;

    public static int textInputAddUserEmail = 2131362818;

    public static int textPlantUsersTitle = 2131362836;

    public static int textUserEmail = 2131362849;

    public static int textUserFullName = 2131362850;

    public static int textUserId = 2131362851;

    public static int textUserRole = 2131362852;

    public static int userRoleBottomSheet = 2131363009;

    private id() {}
  }

  public static final class layout {
    public static int dialog_delete_plant_user_warning = 2131558463;

    public static int dialog_edit_plant_user = 2131558464;

    public static int fragment_add_plant_user = 2131558472;

    public static int fragment_plant_users = 2131558500;

    public static int item_user = 2131558564;

    private layout() {}
  }
}
