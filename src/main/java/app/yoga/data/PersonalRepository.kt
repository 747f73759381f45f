package app.yoga.data

import personal.PersonalDataSource

/**
 * Holds the personal data source and declares no members of its own.
 */
class PersonalRepository(
    private val personalDataSource: PersonalDataSource
) {


}
