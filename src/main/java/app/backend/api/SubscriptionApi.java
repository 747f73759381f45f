package app.backend.api;

import l.w.d;

import r.b0.o_2;

import yoga.face.fitness.repository.backend.dto.DefaultResponseDto;
import yoga.face.fitness.repository.backend.dto.SubscriptionDto;

public interface SubscriptionApi {

    /**
     * Posts the dto to the "subscription" path; the DefaultResponseDto arrives through the last
     * parameter, not the Object return.
     */
    @o_2("subscription")
    Object postSubscription(
            @r.b0.a SubscriptionDto dto,
            d<? super DefaultResponseDto> continuation
    );
}
