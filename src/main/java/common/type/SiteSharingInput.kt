package common.type

/**
 * Share a site with a user
 */
data class SiteSharingInput(
  val isAdmin: Boolean,
  val isOwner: Boolean,
  val isViewer: Boolean,
  /**
   * Id of the site
   */
  val siteId: Long,
  /**
   * Id of the user
   */
  val userId: Long,
)
