package requests.list.presentation

import app.datetime.DateFormatter
import app.requests.ServiceRequest

/**
 * Header text of a request row: its creation date.
 */
class TitleProvider(private val dateFormatter: DateFormatter) {
    /**
     * Only createdAt is used; the other fields never change the header.
     */
    fun getHeaderText(request: ServiceRequest): String = dateFormatter.formatDotted(request.createdAt)
}
