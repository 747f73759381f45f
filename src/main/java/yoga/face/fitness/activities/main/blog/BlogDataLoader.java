/*
 * Coroutine step that turns a received list of BlogDto into the entries for the blog list and
 * publishes them as the BlogViewModel data state. Each invoke goes through create, which makes a
 * fresh loader holding the list in data, and then runs invokeSuspend on it. invokeSuspend builds a
 * list that starts with the single HEADER item, followed by one BlogItem per DTO in input order,
 * and sets it as the state flow's value. It never suspends and always returns Unit.
 */
package yoga.face.fitness.activities.main.blog;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.coroutine.SuspendLambda;

import flow.MutableStateFlowImpl;

import result.ResultKt;

import collections.CollectionUtilsKt;

import continuation.Continuation2;

import intrinsics.CoroutineSingletons;

import yoga.face.fitness.repository.blog.dto.BlogDto;

public final class BlogDataLoader extends SuspendLambda implements Function2 {
    public Object data;
    public final BlogViewModel viewModel;

    public BlogDataLoader(final BlogViewModel blogViewModel, final Continuation2 continuation) {
        super(2, continuation);
        this.viewModel = blogViewModel;
    }

    @Override
    public final Continuation2 create(final Object value, final Continuation2 continuation) {
        final BlogDataLoader blogDataLoader = new BlogDataLoader(this.viewModel, continuation);
        blogDataLoader.data = value;
        return blogDataLoader;
    }

    @Override
    public final Object invoke(final Object value, final Object continuation) {
        // A new loader is built on every call, so data never carries over between calls.
        return ((BlogDataLoader) this.create((List<BlogDto>) value, (Continuation2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object outcome) {
        final CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure carried in the resumed outcome is rethrown before data is read.
        ResultKt.throwOnFailure(outcome);
        final List blogs = (List) this.data;
        final ArrayList list = new ArrayList<HeaderListItem>();
        // HEADER always comes first, so an empty input still publishes a one-item list.
        list.add(HeaderListItem.HEADER);
        final Iterable iterable = (Iterable) blogs;
        // Sized to the input count, e.g. three DTOs give three BlogItems after the header.
        final ArrayList list2 = new ArrayList(CollectionUtilsKt.collectionSize(iterable));
        final Iterator iterator = iterable.iterator();
        while (iterator.hasNext()) {
            list2.add(new BlogItem((BlogDto) iterator.next()));
        }
        list.addAll((Collection<?>) list2);
        ((MutableStateFlowImpl) this.viewModel.getDataState()).setValue(list);
        return Unit.INSTANCE;
    }
}
