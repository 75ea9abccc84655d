package app.core.util

import android.content.Intent
import android.net.Uri
import java.net.InetAddress
import org.joda.time.DateTime
import org.joda.time.LocalDate

object Utils {

    private const val HOST_TIMEOUT = 1000

    fun getFormattedDate(date: LocalDate, format: String): String =
        DateTimeFormatter.getFormattedDate(date, format)

    fun getFormattedDateTime(date: DateTime, format: String = "dd.MM.yyyy HH:mm"): String =
        DateTimeFormatter.getFormattedDateTime(date, format)

    /** An intent that opens [url] in the browser. */
    fun getWebIntent(url: String): Intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))

    /** Blocks up to a second: whether [host] (a name or IP) answers; a name that doesn't resolve gives false. */
    fun isHostAvailable(host: String): Boolean = try {
        InetAddress.getByName(host).isReachable(HOST_TIMEOUT)
    } catch (e: java.io.IOException) {
        false
    }
}
