/*
 * Declares one POST to the relative path "subscription" that sends a SubscriptionDto as the body;
 * the Continuation parameter makes it a suspending call that yields a DefaultResponseDto.
 */
package app.backend.api;

import kotlin.coroutines.Continuation;

import retrofit2.http.POST;

import yoga.face.fitness.repository.backend.dto.DefaultResponseDto;
import yoga.face.fitness.repository.backend.dto.SubscriptionDto;

public interface SubscriptionApi {

    @POST("subscription")
    Object postSubscription(
            @retrofit2.http.Body SubscriptionDto dto,
            Continuation<? super DefaultResponseDto> continuation
    );
}
