/*
 * A minimal multipart/form-data reader: parts are keyed by name, so a repeated name keeps only the
 * last part, and a part with no blank line after its headers is dropped.
 */
package com.midevan.apiserver

/** Parses multipart/form-data bodies. */
object Multipart {
    class Part(val name: String, val fileName: String?, val contentType: String?, val bytes: ByteArray) {
        val text: String get() = String(bytes, Charsets.UTF_8)
    }

    fun parse(contentType: String, body: ByteArray): Map<String, Part> {
        val boundary = Regex("boundary=\"?([^\";]+)\"?").find(contentType)?.groupValues?.get(1) ?: return emptyMap()
        val delimiter = "--$boundary".toByteArray(Charsets.ISO_8859_1)
        val result = LinkedHashMap<String, Part>()
        var pos = indexOf(body, delimiter, 0)
        while (pos >= 0) {
            var start = pos + delimiter.size
            if (start + 1 < body.size && body[start] == '-'.code.toByte() && body[start + 1] == '-'.code.toByte()) break
            start += 2 // CRLF after the delimiter
            val next = indexOf(body, delimiter, start)
            if (next < 0) break
            val chunk = body.copyOfRange(start, next - 2) // drop the CRLF before the next delimiter
            val headerEnd = indexOf(chunk, "\r\n\r\n".toByteArray(), 0)
            if (headerEnd >= 0) {
                val headers = String(chunk, 0, headerEnd, Charsets.UTF_8).split("\r\n")
                val disposition = headers.firstOrNull { it.startsWith("content-disposition", true) } ?: ""
                val name = Regex("name=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1) ?: ""
                val fileName = Regex("filename=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1)
                val type = headers.firstOrNull { it.startsWith("content-type", true) }?.substringAfter(':')?.trim()
                result[name] = Part(name, fileName, type, chunk.copyOfRange(headerEnd + 4, chunk.size))
            }
            pos = next
        }
        return result
    }

    private fun indexOf(data: ByteArray, pattern: ByteArray, from: Int): Int {
        outer@ for (i in from..data.size - pattern.size) {
            for (j in pattern.indices) if (data[i + j] != pattern[j]) continue@outer
            return i
        }
        return -1
    }
}
