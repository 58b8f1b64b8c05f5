// Stand-in for firebase-encoders-proto's @Protobuf field annotation (Google Maven only) under the
// name the recovered encoders use.
package proto;

public interface ProtoField {
    int tag();
}
