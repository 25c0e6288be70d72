/*
 * Collects headers as a flat list where each even index holds a name and the next slot its trimmed
 * value. build() copies that list into a Headers array, and lookups and removals walk it two slots
 * at a time, comparing names case-insensitively.
 */
package unnamed

import java.util.ArrayList

class HeadersBuilder {
    val namesAndValues: ArrayList<String> = ArrayList(20)

    fun add(name: String, value: String): HeadersBuilder {
        Headers.run {
            checkName(name)
            checkValue(value, name)
        }
        return appendRaw(name, value)
    }

    fun addLine(line: String): HeadersBuilder {
        // Searching from index 1 keeps a leading colon out of the split, so ':x' reaches the
        // branch below with an empty name and value 'x'.
        val index = line.indexOf(':', 1)
        if (index != -1) {
            val name = line.substring(0, index)
            val value = line.substring(index + 1)
            appendRaw(name, value)
        } else if (line[0] == ':') {
            val value = line.substring(1)
            appendRaw("", value)
        } else {
            appendRaw("", value = line)
        }

        return this
    }

    fun appendRaw(
        name: String,
        value: String
    ): HeadersBuilder {
        namesAndValues.add(name)
        namesAndValues.add(value.trim())
        return this
    }

    fun build(): Headers {
        return Headers(namesAndValues.toTypedArray())
    }

    operator fun get(name: String): String? {
        // Walking backwards returns the last value added under the name.
        for (i in namesAndValues.size - 2 downTo 0 step 2) {
            if (name.equals(namesAndValues[i], true)) return namesAndValues[i + 1]
        }

        return null
    }

    fun removeAll(name: String): HeadersBuilder {
        var index = 0
        while (index < namesAndValues.size) {
            if (name.equals(namesAndValues[index], true)) {
                namesAndValues.removeAt(index)
                namesAndValues.removeAt(index)
                // Stepping back cancels the += 2, so the pair shifted into this slot is checked
                // next; removing 'a' from [a,1,b,2] leaves index 0 on 'b'.
                index -= 2
            }
            index += 2
        }

        return this
    }
}
