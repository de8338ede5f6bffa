package app.repository

import app.data.repository.MessageRepositoryApi

/** The name under which the Hilt graph hands the chat messages to SeedDatabaseWorker. */
interface SeedRepository : MessageRepositoryApi
