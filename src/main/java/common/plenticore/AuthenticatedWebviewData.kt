/*
 * Pairs a url string with a jsSnippet string, compared by value.
 */
package common.plenticore

data class AuthenticatedWebviewData(val url: String, val jsSnippet: String)
