// Stand-in for firebase-encoders-proto's AtProtobuf (the @Protobuf value with a tag) under the name
// the recovered encoders use.
package proto;

public final class ProtoFieldTag implements ProtoField {
    private final int tag;

    public ProtoFieldTag(int tag) {
        this.tag = tag;
    }

    @Override
    public int tag() {
        return tag;
    }
}
