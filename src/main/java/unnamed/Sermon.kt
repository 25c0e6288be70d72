package unnamed

/** A sermon, as the sermon screens name it. */
typealias Sermon = com.lansavio.repository.models.sermon.Sermon
