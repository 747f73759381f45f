/*
 * Holds a PersonalRxSource given at construction and declares no members.
 */
package app.yoga.data

import yoga.rx.base.PersonalRxSource as PersonalDataSource

class PersonalRepository(
    private val personalDataSource: PersonalDataSource
) {


}
