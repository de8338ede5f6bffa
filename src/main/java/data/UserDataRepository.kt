package data

/** The names ComposeApp and CrcTokenWorker give the user-data repository. */
typealias AdDao = app.data.repository.UserDataRepository

typealias UserDataRepository = app.data.repository.UserDataRepository
