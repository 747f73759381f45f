/*
 * Subscription payload whose Gson annotations map each property to a snake_case key; only the
 * purchase token is non-null.
 */
package yoga.face.fitness.repository.backend.dto

import com.google.gson.annotations.SerializedName

data class SubscriptionDto(
    @SerializedName("purchase_token")
    val purchaseToken: String,
    @SerializedName("device_id")
    val deviceId: String?,
    @SerializedName("user_id")
    val userId: String?,
    @SerializedName("appsflyer_id")
    val appsFlyerId: String?,
    @SerializedName("advertising_id")
    val advertisingId: String?
)
