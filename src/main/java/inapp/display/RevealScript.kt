package inapp.display

/**
 * Calls `MercuryRenderBridge.onReadyToRender()` once the page can be shown: right away when
 * there is no video or the video already has data, otherwise on its first frame, `loadeddata`
 * or `playing`. A window flag makes sure readiness is reported only once.
 */
internal val revealScript: String = """
(function () {
  function reveal() {
    if (window.__mercuryRevealed) return;
    window.__mercuryRevealed = true;
    try { MercuryRenderBridge.onReadyToRender(); } catch (e) {}
  }
  var v = document.querySelector('video');
  if (!v) { reveal(); return; }
  if (v.readyState >= 2) { reveal(); return; }
  if ('requestVideoFrameCallback' in v) {
    v.requestVideoFrameCallback(function () { reveal(); });
  }
  v.addEventListener('loadeddata', reveal, { once: true });
  v.addEventListener('playing', reveal, { once: true });
})();
""".trimIndent()
