// Part of the app's backend stand-in (AppStubServer): the communities (the social feed under services/evvetra and
// services/socialplaybook): the groups and who joined them, the posts in each group and the comments on each post, all
// in memory, with each member's activity (the likes and comments others made on their posts and comments). Answers are
// computed from that state in the JSON names of the app's models (ProfileResponse, CommunitiesGetResponse,
// CommunityGetResponse, FeedGetResponse, GetPostResponse, GetPostCommentsResponse, PostCommentResponse, CreatePostResponse,
// LikeResponse, DeleteCommentResponse, PagedUpdates); a post comes as the app's multipart form (its picture kept by the
// server, cut to the form's crop), a comment as PostCommentRequest.
package stubs.app

import java.time.Instant

class AppCommunities {

    private class Group(val id: Int, val name: String, val description: String) {
        val members = LinkedHashSet<String>()
    }

    private class Post(val id: Long, val groupId: Int, val authorId: String, val content: String?, val createdAt: Instant, val pictureUrl: String? = null) {
        val comments = ArrayList<Comment>()
        val likes = LinkedHashSet<String>()
        val reports = ArrayList<Pair<String, Int>>()
    }

    private class Comment(val id: Long, val authorId: String, val text: String, val createdAt: Instant) {
        val likes = LinkedHashSet<String>()
        val reports = ArrayList<Pair<String, Int>>()
    }

    /** Another member's like or comment on a member's post or comment; seen once the member's activity listed it. */
    private class Update(val actorId: String, val postId: Long, val commentId: Long?, val verb: Int, val at: Instant) {
        var seen = false
    }

    /** A member as a post's author or a group's member shows: name, age, photo and where they live. */
    class Author(val userId: String, val name: String, val age: Int, val photoUrl: String?, val latitude: Double, val longitude: Double)

    private val groups = LinkedHashMap<Int, Group>()
    private val posts = LinkedHashMap<Long, Post>()
    private val updates = HashMap<String, MutableList<Update>>()
    private var nextGroupId = 1
    private var nextId = 1L

    /** A group (community) the members can join. Returns its id. */
    @Synchronized
    fun addGroup(name: String, description: String = name): Int {
        val id = nextGroupId++
        groups[id] = Group(id, name, description)
        return id
    }

    @Synchronized
    fun join(userId: String, groupId: Int) {
        groups.getValue(groupId).members += userId
    }

    /** A post by a member in a group, made now (or [ago] seconds back). Returns its id. */
    @Synchronized
    fun addPost(groupId: Int, authorId: String, content: String, ago: Long = 0): Long {
        val id = nextId++
        posts[id] = Post(id, groupId, authorId, content, Instant.now().minusSeconds(ago))
        return id
    }

    /** A comment by a member on a post, made now. Returns its id. */
    @Synchronized
    fun addComment(postId: Long, authorId: String, text: String): Long {
        val c = Comment(nextId++, authorId, text, Instant.now())
        val p = posts.getValue(postId)
        p.comments += c
        addUpdate(p.authorId, authorId, p.id, c.id, COMMENT)
        return c.id
    }

    /** The texts of a group's posts, newest first. */
    @Synchronized
    fun postsIn(groupId: Int): List<String?> = feed { it.groupId == groupId }.map { it.content }

    /** The picture URLs of a group's posts (null for a post without one), newest first. */
    @Synchronized
    fun picturesIn(groupId: Int): List<String?> = feed { it.groupId == groupId }.map { it.pictureUrl }

    /** The members who joined a group. */
    @Synchronized
    fun membersOf(groupId: Int): Set<String> = groups[groupId]?.members.orEmpty().toSet()

    /** The members who like a post. */
    @Synchronized
    fun likesOf(postId: Long): Set<String> = posts[postId]?.likes.orEmpty().toSet()

    /** The reports of a post as (reporter id, reason id), in the order made. */
    @Synchronized
    fun reportsOf(postId: Long): List<Pair<String, Int>> = posts[postId]?.reports.orEmpty().toList()

    /** The members who like a comment. */
    @Synchronized
    fun commentLikesOf(commentId: Long): Set<String> = comment(commentId)?.likes.orEmpty().toSet()

    /** The reports of a comment as (reporter id, reason id), in the order made. */
    @Synchronized
    fun commentReportsOf(commentId: Long): List<Pair<String, Int>> = comment(commentId)?.reports.orEmpty().toList()

    /** The comments on a post as (author id, text), in the order made. */
    @Synchronized
    fun commentsOn(postId: Long): List<Pair<String, String>> = posts[postId]?.comments.orEmpty().map { it.authorId to it.text }

    /**
     * The answer (status, body) to a communities request under services/, or null when the route is none of them.
     * [parts] reads a multipart form's fields; [picture] keeps its picture cut to the crop (left, top, width, height) and
     * gives its URL, null for none; [author] gives a member as an author, null for none.
     */
    @Synchronized
    fun answer(
        method: String, path: List<String>, params: List<Pair<String, String>>, body: () -> Map<String, Any?>,
        parts: () -> Map<String, String>, picture: (List<Int>) -> String?, asker: String, author: (String) -> Author?,
    ): Pair<Int, Any?>? {
        if (path.size < 5 || path[2] !in setOf("v1", "v2") || path[3] != "api") return null
        val query = params.toMap()
        val api = path.drop(4)
        val post = api.getOrNull(1)?.toLongOrNull()?.let { posts[it] }
        return when {
            // The member's profile; POST creates or edits it (the app sends no fields), answering the same
            api == listOf("Profile") && method in setOf("GET", "POST") -> 200 to mapOf(
                "e2PUserId" to asker, "siteCode" to 0, "isBanned" to false, "isPermanentlyBanned" to false, "isAdmin" to false,
                "hasEverJoinedActivityCommunity" to false, "unviewedUpdatesCount" to updates[asker].orEmpty().count { !it.seen }, "unviewedWavesCount" to 0,
                "unviewedProfileViewsCount" to 0,
                "communities" to groups.values.filter { asker in it.members }.map {
                    mapOf("id" to it.id, "name" to it.name, "isEveryoneCommunity" to false, "isWelcomeClubCommunity" to false,
                        "themeId" to 0, "memberCount" to it.members.size)
                },
            )
            api == listOf("discover", "communities") && method == "GET" -> 200 to mapOf("items" to groups.values.filter { asker !in it.members }.map {
                mapOf("communityId" to it.id, "name" to it.name, "description" to it.description, "memberCount" to it.members.size,
                    "themeId" to 0, "hasJoined" to false, "isNew" to false, "isRecommended" to false)
            })
            api == listOf("Community") && method == "GET" -> {
                val group = query["communityId"]?.toIntOrNull()?.let { groups[it] } ?: return 404 to null
                200 to mapOf("communityId" to group.id, "communityName" to group.name, "description" to group.description,
                    "themeId" to 0, "hasJoined" to (asker in group.members), "memberCount" to group.members.size)
            }
            api.size == 3 && api[0] == "Community" && api[2] in setOf("join", "leave") && method == "POST" -> {
                val group = api[1].toIntOrNull()?.let { groups[it] } ?: return 404 to null
                if (api[2] == "join") group.members += asker else group.members -= asker
                200 to null
            }
            api == listOf("Community", "members") && method == "GET" -> {
                val group = query["communityId"]?.toIntOrNull()?.let { groups[it] } ?: return 404 to null
                200 to page(group.members.mapNotNull(author), query) { mapOf("userId" to it.userId, "memberName" to it.name, "age" to it.age, "photoUrl" to it.photoUrl) }
            }
            // The member's feed: the posts of the groups they joined; a group's feed; each "local" near the place asked
            api.take(2) == listOf("member", "feed") && method == "GET" -> {
                val joined = groups.values.filter { asker in it.members }.map { it.id }.toSet()
                feedPage(feed { it.groupId in joined && isNear(it, api, query, author) }, query, null, asker, author)
            }
            api.size >= 3 && api[0] == "Community" && api[2] == "feed" && method == "GET" -> {
                val group = api[1].toIntOrNull()?.let { groups[it] } ?: return 404 to null
                feedPage(feed { it.groupId == group.id && isNear(it, api.drop(1), query, author) }, query, group.id, asker, author)
            }
            api.size == 2 && api[0] == "Post" && method == "GET" -> {
                val p = post ?: return 404 to null
                200 to postJson(p, asker, author) { "thumbUrl" to it } + ("imageUrl" to p.pictureUrl)
            }
            // A like of a post (POST) or its removal (DELETE)
            api.size == 3 && api[0] == "Post" && api[2] == "like" && method in setOf("POST", "DELETE") -> {
                val p = post ?: return 404 to null
                if (method == "DELETE") {
                    p.likes -= asker
                    return 200 to null
                }
                if (p.likes.add(asker)) addUpdate(p.authorId, asker, p.id, null, LIKE)
                200 to mapOf("id" to nextId++, "createdAt" to Instant.now().toString())
            }
            api.size == 2 && api[0] == "Post" && method == "DELETE" -> {
                val p = post?.takeIf { it.authorId == asker } ?: return 404 to null
                posts.remove(p.id)
                200 to null
            }
            api.size == 3 && api[0] == "Post" && api[2] == "comments" && method == "GET" -> {
                val p = post ?: return 404 to null
                200 to page(p.comments.sortedByDescending { it.createdAt }, query) { c ->
                    val a = author(c.authorId)
                    mapOf("commentId" to c.id, "content" to c.text, "likeCount" to c.likes.size, "hasCurrentUserLikedComment" to (asker in c.likes),
                        "sortOrder" to 0, "createdAt" to c.createdAt.toString(), "e2PUserId" to c.authorId, "handle" to a?.name,
                        "commenterThumbUrl" to a?.photoUrl)
                }
            }
            api.size == 3 && api[0] == "Post" && api[2] == "comment" && method == "POST" -> {
                val p = post ?: return 404 to null
                val text = (body()["text"] as? String)?.takeIf { it.isNotBlank() } ?: return 400 to null
                val c = Comment(nextId++, asker, text, Instant.now())
                p.comments += c
                addUpdate(p.authorId, asker, p.id, c.id, COMMENT)
                200 to mapOf("commentId" to c.id, "content" to c.text, "createdAt" to c.createdAt.toString(), "e2PUserId" to asker,
                    "postId" to p.id, "postCreatedAt" to p.createdAt.toString())
            }
            // A like of a comment (POST) or its removal (DELETE); a comment deleted by its author
            api.size >= 4 && api[0] == "Post" && api[2] == "comment" && method in setOf("POST", "DELETE") -> {
                val p = post ?: return 404 to null
                val c = p.comments.firstOrNull { it.id == api[3].toLongOrNull() } ?: return 404 to null
                when {
                    api.size == 5 && api[4] == "like" && method == "POST" -> {
                        if (c.likes.add(asker)) addUpdate(c.authorId, asker, p.id, c.id, LIKE)
                        200 to mapOf("id" to nextId++, "createdAt" to Instant.now().toString())
                    }
                    api.size == 5 && api[4] == "like" -> {
                        c.likes -= asker
                        200 to null
                    }
                    api.size == 4 && method == "DELETE" && c.authorId == asker -> {
                        p.comments -= c
                        200 to mapOf("commentId" to c.id)
                    }
                    else -> 404 to null
                }
            }
            // A new post (the multipart form of V1ApiPostApi) in a group the member joined: its text, its picture or both
            api == listOf("Post") && method == "POST" -> {
                val form = parts()
                val group = form["Post.CommunityId"]?.trim()?.toIntOrNull()?.let { groups[it] }?.takeIf { asker in it.members }
                    ?: return 400 to null
                val content = form["Post.Content"]?.takeIf { it.isNotBlank() }
                val pictureUrl = picture(listOf("Left", "Top", "Width", "Height").mapNotNull { form["CropSpec.$it"]?.trim()?.toIntOrNull() })
                if (content == null && pictureUrl == null) return 400 to null
                val id = nextId++
                posts[id] = Post(id, group.id, asker, content, Instant.now(), pictureUrl)
                200 to mapOf("postId" to id)
            }
            api.size == 3 && api.take(2) == listOf("Post", "MarkPostViewed") && method == "POST" -> 200 to null
            // A post reported for one of the reasons
            api.size == 3 && api.take(2) == listOf("Rac", "post") && method == "POST" -> {
                val p = api[2].toLongOrNull()?.let { posts[it] } ?: return 404 to null
                val reason = query["reasonId"]?.toIntOrNull()?.takeIf { it in 1..REPORT_REASONS.size } ?: return 400 to null
                p.reports += asker to reason
                200 to null
            }
            // A comment reported for one of the reasons
            api.size == 5 && api.take(2) == listOf("Rac", "post") && api[3] == "comment" && method == "POST" -> {
                val p = api[2].toLongOrNull()?.let { posts[it] } ?: return 404 to null
                val c = p.comments.firstOrNull { it.id == api[4].toLongOrNull() } ?: return 404 to null
                val reason = query["reasonId"]?.toIntOrNull()?.takeIf { it in 1..REPORT_REASONS.size } ?: return 400 to null
                c.reports += asker to reason
                200 to null
            }
            // The member's activity, newest first; what a page lists is seen from then on
            api == listOf("Activity", "Updates") && method == "GET" -> 200 to page(updates[asker].orEmpty().sortedByDescending { it.at }, query) { u ->
                val a = author(u.actorId)
                val new = !u.seen
                u.seen = true
                mapOf("postId" to u.postId, "commentId" to u.commentId, "verb" to u.verb, "createdAt" to u.at.toString(), "isNew" to new,
                    "actor" to mapOf("userId" to u.actorId, "name" to a?.name, "photoUrl" to a?.photoUrl, "age" to (a?.age ?: 0)))
            }
            api == listOf("Rac", "reasons") && method == "GET" -> 200 to REPORT_REASONS.mapIndexed { i, name -> mapOf("id" to i + 1, "name" to name) }
            else -> null
        }
    }

    /** [actor]'s like ([LIKE]) or comment ([COMMENT]) on [recipient]'s post or comment, in [recipient]'s activity. */
    private fun addUpdate(recipient: String, actor: String, postId: Long, commentId: Long?, verb: Int) {
        if (recipient != actor) updates.getOrPut(recipient) { ArrayList() } += Update(actor, postId, commentId, verb, Instant.now())
    }

    private fun comment(id: Long) = posts.values.firstNotNullOfOrNull { p -> p.comments.firstOrNull { it.id == id } }

    /** The posts that pass [filter], newest first. */
    private fun feed(filter: (Post) -> Boolean) = posts.values.filter(filter).sortedByDescending { it.createdAt }

    /** A local feed ("local" as the last part) keeps the posts whose author lives near the latitude and longitude asked. */
    private fun isNear(post: Post, api: List<String>, query: Map<String, String>, author: (String) -> Author?): Boolean {
        if (api.lastOrNull() != "local") return true
        val a = author(post.authorId) ?: return false
        val latitude = query["latitude"]?.toDoubleOrNull() ?: return false
        val longitude = query["longitude"]?.toDoubleOrNull() ?: return false
        return Math.hypot(a.latitude - latitude, a.longitude - longitude) < LOCAL_DEGREES
    }

    private fun feedPage(found: List<Post>, query: Map<String, String>, groupId: Int?, asker: String, author: (String) -> Author?) =
        200 to page(found, query) { p -> postJson(p, asker, author) { "photoUrl" to it } + ("imageUri" to p.pictureUrl) } +
            ("communityId" to groupId) + ("isFeedClosed" to false)

    /** A post as FeedGetResponseItem and GetPostResponse share it; [photo] names the author's photo field of each. */
    private fun postJson(p: Post, asker: String, author: (String) -> Author?, photo: (String?) -> Pair<String, String?>): Map<String, Any?> {
        val a = author(p.authorId)
        return mapOf(
            "postId" to p.id, "createdAt" to p.createdAt.toString(), "content" to p.content, "likeCount" to p.likes.size,
            "commentCount" to p.comments.size, "hasCurrentUserLikedPost" to (asker in p.likes), "communityId" to p.groupId,
            "communityName" to groups[p.groupId]?.name, "isPinnedPost" to false,
            "author" to mapOf("e2PUserId" to p.authorId, "e2PUserid" to p.authorId,
                "name" to a?.name, photo(a?.photoUrl), "userInteractionType" to "NoInteraction", "willInteractionCauseMutual" to false),
        )
    }

    /** A page of [items] (pageIndex and pageSize asked, 20 by default) with whether it is the last. */
    private fun <T> page(items: List<T>, query: Map<String, String>, json: (T) -> Map<String, Any?>): Map<String, Any?> {
        val index = query["pageIndex"]?.toIntOrNull() ?: 0
        val size = query["pageSize"]?.toIntOrNull() ?: 20
        val chunk = items.drop(index * size).take(size)
        return mapOf("pageIndex" to index, "pageSize" to size, "items" to chunk.map(json), "isLastPage" to ((index + 1) * size >= items.size))
    }

    private companion object {
        /** How far (in degrees) an author may live from the place asked for their post to be in a local feed. */
        const val LOCAL_DEGREES = 0.75
        val REPORT_REASONS = listOf("Spam", "Harassment", "Inappropriate content")
        /** An update's verb (the app's ReactionType codes). */
        const val LIKE = 0
        const val COMMENT = 1
    }
}

/** The text fields of a multipart form (its file parts left out), by name. */
internal fun formFields(contentType: String?, bytes: ByteArray): Map<String, String> {
    val boundary = contentType?.substringAfter("boundary=", "")?.trim('"')?.takeIf { it.isNotEmpty() } ?: return emptyMap()
    return String(bytes, Charsets.ISO_8859_1).split("--$boundary").mapNotNull { part ->
        val head = part.substringBefore("\r\n\r\n", "")
        val name = Regex("name=\"([^\"]*)\"").find(head)?.groupValues?.get(1)
        if (name == null || "filename=" in head) return@mapNotNull null
        name to String(part.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1), Charsets.UTF_8)
    }.toMap()
}

/** The bytes of a multipart form's first file part, null when it has none. */
internal fun formFile(contentType: String?, bytes: ByteArray): ByteArray? {
    val boundary = contentType?.substringAfter("boundary=", "")?.trim('"')?.takeIf { it.isNotEmpty() } ?: return null
    val part = String(bytes, Charsets.ISO_8859_1).split("--$boundary").firstOrNull { "filename=" in it.substringBefore("\r\n\r\n", "") }
    return part?.substringAfter("\r\n\r\n")?.removeSuffix("\r\n")?.toByteArray(Charsets.ISO_8859_1)
}
