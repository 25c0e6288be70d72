package unnamed

/** A prayer made for someone; the Java code knows it as RecipientPrayer. */
typealias PrayerWithRecipient = RecipientPrayer

/** A prayer that asks for something; the Java code knows it as PetitionMarker. */
typealias PrayerWithContent = PetitionMarker
