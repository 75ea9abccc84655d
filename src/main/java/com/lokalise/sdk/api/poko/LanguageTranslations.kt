package com.lokalise.sdk.api.poko

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Contains information about translations for particular locale.
 * For example: [iso] = 'en', [translations] = {keys-values}, also contains information about "is locale default or not?"
 *
 * @param iso locale iso code
 * @param translations translations for particular locale
 * @param _default 1 for default locale, any other value otherwise
 */
internal data class LanguageTranslations(
	@SerializedName("iso") @Expose(serialize = false, deserialize = true) val iso: String,
	@SerializedName("items") @Expose(serialize = false, deserialize = true) val translations: List<Translation>,
	@field:SerializedName("is_default") @Expose(serialize = false, deserialize = true) private val _default: Int
) {
	/**
	 * Only exactly 1 counts as default; 0, 2 or -1 all give false.
	 */
	fun isDefault() = _default == 1
}
