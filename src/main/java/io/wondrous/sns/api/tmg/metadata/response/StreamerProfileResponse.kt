package io.wondrous.sns.api.tmg.metadata.response

/**
 * The answer of the streamer profile lookup (video-metadata/profile/{user_id}). No file held it and
 * no caller reads a field of it, so it holds none (written from TmgInternalMetadataApi).
 */
class StreamerProfileResponse
