// Stand-in for MSAL's exception type (the sign-in service is not rebuilt here).
package com.microsoft.identity.client.exception

class MsalException(val errorCode: String, message: String) : Exception(message)
