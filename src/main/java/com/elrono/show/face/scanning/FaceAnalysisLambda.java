/*
 * Implements a two-argument coroutine body that reads the face analyzer's detector. Calling invoke
 * builds a fresh instance through create, which carries over the analyzer and both sources and
 * stores the first argument as scope. It then runs invokeSuspend with Unit.
 */
package com.elrono.show.face.scanning;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import pb.a0_2;

import ta.n_2;

import za.i_2;

public final class FaceAnalysisLambda extends i_2 implements Function2 {

    public Object scope;

    public final FaceAnalyzer analyzer;

    public final y0.a_2 previewSource;

    public final y0.a_2 captureSource;

    public FaceAnalysisLambda(FaceAnalyzer analyzer, y0.a_2 previewSource, y0.a_2 captureSource,
                              xa.a_2 completion) {
        // An arity of 2 matches the two arguments that Function2 passes to invoke.
        super(2, completion);
        this.analyzer = analyzer;
        this.previewSource = previewSource;
        this.captureSource = captureSource;
    }

    @Override
    public final xa.a_2 create(Object value, xa.a_2 completion) {
        y0.a_2 previewSource = this.previewSource;
        y0.a_2 captureSource = this.captureSource;
        FaceAnalysisLambda lambda = new FaceAnalysisLambda(analyzer, previewSource, captureSource, completion);
        // Scope is set after construction, so each create call gives an independent instance bound
        // to its own value.
        lambda.scope = value;
        return lambda;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        return ((FaceAnalysisLambda) create((a0_2) o, (xa.a_2) o1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        ya.a_2 coroutineSingletons = ya.a_2.COROUTINE_SUSPENDED;
        // The incoming result goes through n_2.b before the analyzer is touched.
        n_2.b(o);
        a0_2 scope = (a0_2) this.scope;
        // Forces the analyzer's lazily created detector; the body never completes normally.
        analyzer.vision.detector.getValue();
        throw new ta.d_2();
    }
}
