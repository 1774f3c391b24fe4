package app.repository

/**
 * The showcase query repository; ShowcaseRepositoryImpl implements it.
 */
interface ShowcaseRepository
