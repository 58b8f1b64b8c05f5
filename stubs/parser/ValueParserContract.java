// Stand-in for Lottie's ContentModel (toContent) under the name the app's copies of Lottie's model
// classes use (lib-only code).
package parser;

import content.ParsedValue;
import layer.ParserContext;
import model.PropertyKeyframe;
import model.ValueCallbackInput;

public interface ValueParserContract {
    ParsedValue parse(PropertyKeyframe keyframe, ValueCallbackInput valueCallback, ParserContext parserContext);
}
