/*
 * Declares Playlist, an empty class with no members or constructor parameters.
 */
package com.galvalio.x9xtream.database

class Playlist
