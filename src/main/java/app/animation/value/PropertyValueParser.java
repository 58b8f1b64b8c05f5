/*
 * Bundles a composition context, an animatable value and seven value factories into one object
 * that implements the value parser contract. Every reference field is final and set only through
 * the full constructor.
 */
package app.animation.value;

import content.ParsedValue;

import layer.ParserContext;

import model.ValueCallbackInput;
import model.PropertyKeyframe;

public final class PropertyValueParser implements parser.ValueParserContract {

    public final compositions.CompositionContext composition;
    public final AnimatableValue animatableValue;
    /**
     * Two of the factories are PathValueFactory, whose variant decides which content class they
     * build; the other five are SimpleValueFactory.
     */
    public final PathValueFactory valueFactory;
    public final SimpleValueFactory pathValue;
    public final PathValueFactory secondaryFactory;
    public final SimpleValueFactory startValue;
    public final SimpleValueFactory endValue;
    public final SimpleValueFactory offsetValue;
    public final SimpleValueFactory scaleValue;

    public boolean loaded = false;

    /**
     * Delegates with every argument null, so each reference field of such an instance reads null.
     */
    public PropertyValueParser() {
        this(null, null, null, null, null, null, null, null, null);
    }

    /**
     * Stores each argument reference as given, with no null checks.
     */
    public PropertyValueParser(compositions.CompositionContext composition, AnimatableValue animatableValue,
                               PathValueFactory valueFactory, SimpleValueFactory pathValue, PathValueFactory secondaryFactory,
                               SimpleValueFactory startValue, SimpleValueFactory endValue, SimpleValueFactory offsetValue, SimpleValueFactory scaleValue) {
        this.composition = composition;
        this.animatableValue = animatableValue;
        this.valueFactory = valueFactory;
        this.pathValue = pathValue;
        this.secondaryFactory = secondaryFactory;
        this.startValue = startValue;
        this.endValue = endValue;
        this.offsetValue = offsetValue;
        this.scaleValue = scaleValue;
    }

    @Override
    public final ParsedValue parse(PropertyKeyframe keyframe, ValueCallbackInput valueCallback, ParserContext parserContext) {
        return null;
    }
}
