package app.photopicker

import app.telmelix.upload2.PreprocessedPhoto

/** Keeps pending editor photos and replacements in memory, keyed by random UUID local ids. */
class PhotoUploadTracker {
    private val photosByLocalId = mutableMapOf<String, PreprocessedPhoto>()
    private val replacementsByLocalId = mutableMapOf<String, StagedEditorReplacement>()
    private var pendingPhotos: List<PreprocessedPhoto> = emptyList()
    private var pendingReplacement: PendingReplaceRequest? = null

    /**
     * Also drops stored photos, so ids handed out earlier stop resolving.
     */
    fun reset() {
        pendingPhotos = emptyList()
        pendingReplacement = null
        photosByLocalId.clear()
        replacementsByLocalId.clear()
    }

    fun setPendingPhotos(photos: List<PreprocessedPhoto>) {
        pendingPhotos = photos
    }

    fun setPendingReplacement(
        replacePhotoId: String?,
        replaceIndex: Int,
        replacePhotoSource: app.telmelix.upload.PhotoSource?,
        photo: PreprocessedPhoto,
    ) {
        pendingReplacement = PendingReplaceRequest(replacePhotoId, replaceIndex, replacePhotoSource, photo)
    }

    /**
     * Consume pending editor results and return localIds (UUID strings) for stable identification.
     * PreprocessedPhoto objects are stored in-memory only.
     */
    fun takePendingPhotos(): List<Pair<String, PreprocessedPhoto>> {
        // Read then clear, so each batch is handed out once; a second call returns an empty list.
        val photos = pendingPhotos
        pendingPhotos = emptyList()
        return photos.map { photo ->
            val localId = java.util.UUID.randomUUID().toString()
            photosByLocalId[localId] = photo
            localId to photo
        }
    }

    /**
     * Consume the pending replacement under a new localId; replacement metadata is stored only
     * when both the replaced photo id and source are known.
     */
    fun takePendingReplacement(): PendingReplaceData? {
        val req = pendingReplacement ?: return null
        // Cleared before storing, so a repeated call returns null.
        pendingReplacement = null
        val localId = java.util.UUID.randomUUID().toString()
        photosByLocalId[localId] = req.photo
        // When either value is null, getPhoto resolves this id but getReplacement returns null.
        if (req.replacePhotoId != null && req.replacePhotoSource != null) {
            replacementsByLocalId[localId] = StagedEditorReplacement(
                replacedPhotoId = req.replacePhotoId,
                replacedPhotoSource = req.replacePhotoSource,
            )
        }
        return PendingReplaceData(req.replacePhotoId, req.replaceIndex, req.replacePhotoSource, localId, req.photo)
    }

    /** Look up the in-memory PreprocessedPhoto for a given localId. */
    fun getPhoto(localId: String): PreprocessedPhoto? = photosByLocalId[localId]

    /** Look up the staged replacement (if any) for a given localId. */
    fun getReplacement(localId: String): StagedEditorReplacement? = replacementsByLocalId[localId]

    /** Store a PreprocessedPhoto for the given localId. */
    fun putPhoto(localId: String, photo: PreprocessedPhoto) {
        // Overwrites any photo already stored under this id.
        photosByLocalId[localId] = photo
    }

    /** Store replacement metadata alongside the photo for a given localId. */
    fun putReplacement(localId: String, replacedPhotoId: String, replacedPhotoSource: app.telmelix.upload.PhotoSource, photo: PreprocessedPhoto) {
        // Replaces both the photo and the replacement metadata for this id.
        photosByLocalId[localId] = photo
        replacementsByLocalId[localId] = StagedEditorReplacement(replacedPhotoId, replacedPhotoSource)
    }
}
