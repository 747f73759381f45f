/*
 * Backend response body whose only content is a success flag.
 */
package yoga.face.fitness.repository.backend.dto

data class DefaultResponseDto(
    val success: Boolean
)
