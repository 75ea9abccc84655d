package common.restApi.device

/**
 * Extra request parameters of the device list; no caller passes any yet.
 */
class AllRequestParams
