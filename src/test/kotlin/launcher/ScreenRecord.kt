package launcher

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.io.File

/** Writes a screen (its root view, once laid out) to <dir>/<name>.png and prints its view tree under its title. */
fun recordScreen(root: View, dir: String, name: String, title: String = name) {
    val file = File("$dir/$name.png")
    file.parentFile.mkdirs()
    if (root.width > 0 && root.height > 0) {
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        // A screen drawn through a captured graphics layer (drawRenderNode) has no software picture: its tree alone
        val drawn = try { root.draw(Canvas(bitmap)); true } catch (e: IllegalArgumentException) { false }
        if (drawn) file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
    println("== $title -> $file")
    printTree(root, "")
}

private fun printTree(view: View, indent: String) {
    if (view.visibility != View.VISIBLE) return
    val id = if (view.id != View.NO_ID) runCatching { "#" + view.resources.getResourceEntryName(view.id) }.getOrDefault("") else ""
    val text = (view as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: ""
    println("$indent${view.javaClass.simpleName}$id$text")
    if (view is ViewGroup) for (i in 0 until view.childCount) printTree(view.getChildAt(i), "$indent  ")
}
