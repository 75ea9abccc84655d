/*
 * Picks the notice background colour: green only when isSetupWizard is exactly true, and red for
 * both false and null.
 */
package app.core.notice

import androidx.annotation.ColorRes
import com.quatefen.solarapp.theme.R

class NoticeWifiColorIdResolver {

    @ColorRes
    fun resolve(isSetupWizard: Boolean?): Int {
        return if (isSetupWizard == true)
            R.color.green_600
        else {
            R.color.red
        }
    }
}
