package io.wondrous.sns.data.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import androidx.core.util.ObjectsCompat;

/**
 * A MediatorLiveData that re-evaluates its value any time one of its sources changes.
 * Allows you to add as many sources as you'd like, instead of basic combiners that
 * only allow 2 LiveData sources to be added.
 */
public class CompositeLiveData<T> extends MediatorLiveData<T> {

    public interface OnAnyChanged<T> {

        /**
         * Calculate the post result from the source LiveData instances
         * passed to {@link #addSources(boolean, LiveData[])}.
         * This will be re-evaluated any time any of those LiveData instances
         * have a new value dispatched.
         */
        @Nullable
        T evaluate();
    }

    public interface OnAnyChanged2<T, First, Second> {

        /**
         * Calculate the post result from the 2 source LiveData instances
         * passed to {@link #combineTwo(boolean, LiveData, LiveData, OnAnyChanged2)}.
         * This will be re-evaluated any time any of those LiveData instances
         * have a new value dispatched.
         */
        @Nullable
        T evaluate(@Nullable First first, @Nullable Second second);
    }

    public interface OnAnyChanged3<T, First, Second, Third> {

        /**
         * Calculate the post result from the 3 source LiveData instances
         * passed to {@link #combineThree(boolean, LiveData, LiveData, LiveData, OnAnyChanged3)}.
         * This will be re-evaluated any time any of those LiveData instances
         * have a new value dispatched.
         */
        @Nullable
        T evaluate(@Nullable First first, @Nullable Second second, @Nullable Third third);
    }

    public interface OnAnyChanged4<T, First, Second, Third, Fourth> {

        /**
         * Calculate the post result from the 4 source LiveData instances
         * passed to {@link #combineFour(boolean, LiveData, LiveData, LiveData, LiveData, OnAnyChanged4)}
         * This will be re-evaluated any time any of those LiveData instances
         * have a new value dispatched.
         */
        @Nullable
        T evaluate(@Nullable First first, @Nullable Second second, @Nullable Third third, @Nullable Fourth fourth);
    }

    public interface OnAnyChanged5<T, First, Second, Third, Fourth, Fifth> {

        /**
         * Calculate the post result from the 5 source LiveData instances
         * passed to {@link #combineFive(boolean, LiveData, LiveData, LiveData, LiveData, LiveData, OnAnyChanged5)}
         * This will be re-evaluated any time any of those LiveData instances
         * have a new value dispatched.
         */
        @Nullable
        T evaluate(@Nullable First first, @Nullable Second second, @Nullable Third third, @Nullable Fourth fourth, @Nullable Fifth fifth);
    }

    public interface OnAnyChanged6<T, First, Second, Third, Fourth, Fifth, Sixth> {

        /**
         * Calculate the post result from 6 source LiveData instances.
         * This will be re-evaluated any time any of those LiveData instances
         * have a new value dispatched.
         */
        @Nullable
        T evaluate(@Nullable First first, @Nullable Second second, @Nullable Third third, @Nullable Fourth fourth, @Nullable Fifth fifth, @Nullable Sixth sixth);
    }

    public interface OnAnyChanged7<T, First, Second, Third, Fourth, Fifth, Sixth, Seven> {

        /**
         * Calculate the post result from the 7 source LiveData instances
         * passed to {@link #combineSeven(boolean, LiveData, LiveData, LiveData, LiveData, LiveData, LiveData, LiveData, OnAnyChanged7)}
         * This will be re-evaluated any time any of those LiveData instances
         * have a new value dispatched.
         */
        @Nullable
        T evaluate(@Nullable First first, @Nullable Second second, @Nullable Third third, @Nullable Fourth fourth, @Nullable Fifth fifth, @Nullable Sixth sixth, @Nullable Seven seven);
    }

    /**
     * Called on every source change. It takes no arguments, so it must read the sources itself;
     * the value a source delivers is not passed in.
     */
    public final CompositeLiveData.OnAnyChanged<T> mEvaluator;

    public CompositeLiveData(CompositeLiveData.OnAnyChanged<T> evaluator) {
        this.mEvaluator = evaluator;
    }

    /**
     * Reads each source's current value at call time, as the other evaluate helpers do. A source
     * that has never been set is passed as null.
     */
    public static <Result, First, Second> Result evaluateTwo(CompositeLiveData.OnAnyChanged2<Result, First, Second> evaluator, LiveData<First> one, LiveData<Second> two) {
        return evaluator.evaluate(one.getValue(), two.getValue());
    }

    public static <Result, First, Second, Third> Result evaluateThree(CompositeLiveData.OnAnyChanged3<Result, First, Second, Third> evaluator, LiveData<First> one, LiveData<Second> two, LiveData<Third> three) {
        return evaluator.evaluate(one.getValue(), two.getValue(), three.getValue());
    }

    public static <Result, First, Second, Third, Fourth> Result evaluateFour(CompositeLiveData.OnAnyChanged4<Result, First, Second, Third, Fourth> evaluator, LiveData<First> one, LiveData<Second> two, LiveData<Third> three, LiveData<Fourth> four) {
        return evaluator.evaluate(one.getValue(), two.getValue(), three.getValue(), four.getValue());
    }

    public static <Result, First, Second, Third, Fourth, Fifth> Result evaluateFive(CompositeLiveData.OnAnyChanged5<Result, First, Second, Third, Fourth, Fifth> evaluator, LiveData<First> one, LiveData<Second> two, LiveData<Third> three, LiveData<Fourth> four, LiveData<Fifth> five) {
        return evaluator.evaluate(one.getValue(), two.getValue(), three.getValue(), four.getValue(), five.getValue());
    }

    public static <Result, First, Second, Third, Fourth, Fifth, Sixth, Seven> Result evaluateSeven(CompositeLiveData.OnAnyChanged7<Result, First, Second, Third, Fourth, Fifth, Sixth, Seven> evaluator, LiveData<First> one, LiveData<Second> two, LiveData<Third> three, LiveData<Fourth> four, LiveData<Fifth> five, LiveData<Sixth> six, LiveData<Seven> seven) {
        return evaluator.evaluate(one.getValue(), two.getValue(), three.getValue(), four.getValue(), five.getValue(), six.getValue(), seven.getValue());
    }

    /**
     * Nothing is evaluated until the mediator has an active observer. On activation each source
     * already holding a value fires once. With both sources set, that is two evaluations: the
     * first result is set, and the second is set again unless duplicates are disallowed and the
     * result is unchanged.
     */
    public static <Result, First, Second> CompositeLiveData<Result> combineTwo(boolean disallowDuplicates, LiveData<First> source1, LiveData<Second> source2,
            final CompositeLiveData.OnAnyChanged2<Result, First, Second> evaluator) {
        return new CompositeLiveData<Result>(
                () -> (evaluateTwo(evaluator, source1, source2))
        ).addSources(disallowDuplicates, source1, source2);
    }

    public static <Result, First, Second, Third> CompositeLiveData<Result> combineThree(boolean disallowDuplicates, LiveData<First> source1,
            LiveData<Second> source2,
            LiveData<Third> source3,
            final CompositeLiveData.OnAnyChanged3<Result, First, Second, Third> evaluator) {
        return new CompositeLiveData<Result>(
                () -> (evaluateThree(evaluator, source1, source2, source3))
        ).addSources(disallowDuplicates, source1, source2, source3);
    }

    public static <Result, First, Second, Third, Fourth> CompositeLiveData<Result> combineFour(boolean disallowDuplicates, LiveData<First> source1,
            LiveData<Second> source2,
            LiveData<Third> source3, LiveData<Fourth> source4,
            final CompositeLiveData.OnAnyChanged4<Result, First, Second, Third, Fourth> evaluator) {
        return new CompositeLiveData<Result>(
                () -> (evaluateFour(evaluator, source1, source2, source3, source4))
        ).addSources(disallowDuplicates, source1, source2, source3, source4);
    }

    public static <Result, First, Second, Third, Fourth, Fifth> CompositeLiveData<Result> combineFive(boolean disallowDuplicates, LiveData<First> source1,
            LiveData<Second> source2,
            LiveData<Third> source3, LiveData<Fourth> source4,
            LiveData<Fifth> source5,
            final CompositeLiveData.OnAnyChanged5<Result, First, Second, Third, Fourth, Fifth> evaluator) {
        return new CompositeLiveData<Result>(
                () -> (evaluateFive(evaluator, source1, source2, source3, source4, source5))
        ).addSources(disallowDuplicates, source1, source2, source3, source4, source5);
    }

    public static <Result, First, Second, Third, Fourth, Fifth, Sixth, Seven> CompositeLiveData<Result> combineSeven(boolean disallowDuplicates, LiveData<First> source1, LiveData<Second> source2,
            LiveData<Third> source3, LiveData<Fourth> source4,
            LiveData<Fifth> source5, LiveData<Sixth> source6, LiveData<Seven> source7,
            final CompositeLiveData.OnAnyChanged7<Result, First, Second, Third, Fourth, Fifth, Sixth, Seven> evaluator) {
        return new CompositeLiveData<Result>(
                () -> (evaluateSeven(evaluator, source1, source2, source3, source4, source5, source6, source7))
        ).addSources(disallowDuplicates, source1, source2, source3, source4, source5, source6, source7);
    }

    /**
     * The delivered value is ignored because the evaluator re-reads every source. With
     * disallowDuplicates false, every emission calls setValue, even with an equal result, so
     * observers are notified again.
     */
    private void updateValue(boolean disallowDuplicates, Object value) {
        T result = mEvaluator.evaluate();
        if (!disallowDuplicates || !ObjectsCompat.equals(result, getValue())) {
            // setValue is main-thread only. Source observers registered through addSource are
            // called on the main thread.
            setValue(result);
        }
    }

    /**
     * Each source gets a new observer lambda. Passing a LiveData that is already added, here or in
     * an earlier call, makes MediatorLiveData.addSource throw IllegalArgumentException. addSource
     * is a main-thread call.
     */
    public CompositeLiveData<T> addSources(boolean disallowDuplicates, @NonNull LiveData... sources) {
        for (LiveData liveData : sources) {
            addSource(liveData, value -> updateValue(disallowDuplicates, value));
        }
        return this;
    }

    /**
     * Every emission triggers setValue, even when the result equals the current value.
     */
    public CompositeLiveData<T> addSourcesAlways(@NonNull LiveData... sources) {
        return addSources(false, sources);
    }
}
