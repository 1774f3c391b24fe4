package com.aa.swipe.model.game

import kotlinx.serialization.Serializable

/**
 * Answer of GET /api/games/{gameId}/me. No file held it and no caller reads a member of it yet
 * (GameRepo only passes the result on), so it holds none.
 */
@Serializable
class GameUserResponses
