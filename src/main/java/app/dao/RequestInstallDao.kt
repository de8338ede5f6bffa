package app.dao

typealias RequestInstallDao = TokenDao

typealias StoredInstallDao = TokenDao
