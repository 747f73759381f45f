package app.data

import app.yoga.data.ProgramDao

/**
 * Base of the program sources (app.repo.ProgramRepositoryImpl reads them from the database).
 */
abstract class ProgramDataSource : ProgramDao
