package app.dao

/** Room builds its adapters; no query of this table is called yet. */
interface AdInfoDao
