/*
 * SenseConfig is a Parcel-capable protocol buffer message made of one optional SenseFoot, a
 * repeated list of SenseAction and one optional SensePush. It keeps no presence bits, so a nested
 * message counts as present when it is non-null and the list counts as present when it holds
 * elements. writeTo and computeSerializedSize follow the same conditions in field order 1 to 3.
 * mergeFrom merges nested messages into existing instances and appends actions in runs.
 */
package com.ralravel.model.protobuf.composite.nano;

public final class SenseConfig extends
    com.google.protobuf.nano.android.ParcelableMessageNano {
  private static volatile com.ralravel.model.protobuf.composite.nano.SenseConfig[] _emptyArray;
  public static com.ralravel.model.protobuf.composite.nano.SenseConfig[] emptyArray() {
    // Lazily initializes the empty array
    if (_emptyArray == null) {
      synchronized (
          com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new com.ralravel.model.protobuf.composite.nano.SenseConfig[0];
        }
      }
    }
    return _emptyArray;
  }

  public static final android.os.Parcelable.Creator<SenseConfig> CREATOR
      = new com.google.protobuf.nano.android.ParcelableMessageNanoCreator<SenseConfig>(
          com.ralravel.model.protobuf.composite.nano.SenseConfig.class);

  public com.ralravel.model.protobuf.plain.nano.SenseFoot foot;

  /**
   * Set to the shared empty SenseAction array by clear(), so it is not null after construction.
   * Null elements are skipped when the message is written.
   */
  public com.ralravel.model.protobuf.plain.nano.SenseAction[] actions;

  public com.ralravel.model.protobuf.plain.nano.SensePush push;

  public SenseConfig() {
    clear();
  }

  /**
   * Drops both nested messages, empties the action list and marks the cached size as unknown with
   * -1.
   */
  public com.ralravel.model.protobuf.composite.nano.SenseConfig clear() {
    foot = null;
    actions = com.ralravel.model.protobuf.plain.nano.SenseAction.emptyArray();
    push = null;
    cachedSize = -1;
    return this;
  }

  /**
   * Writes foot, then each non-null action as its own field-2 record, then push, then the
   * superclass's contribution.
   */
  @Override
  public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
      throws java.io.IOException {
    if (foot != null) {
      output.writeMessage(1, foot);
    }
    if (actions != null && actions.length > 0) {
      for (int i = 0; i < actions.length; i++) {
        com.ralravel.model.protobuf.plain.nano.SenseAction element = actions[i];
        if (element != null) {
          output.writeMessage(2, element);
        }
      }
    }
    if (push != null) {
      output.writeMessage(3, push);
    }
    super.writeTo(output);
  }

  /**
   * Mirrors writeTo condition by condition. For example, two non-null actions add two separate
   * field-2 message sizes.
   */
  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (foot != null) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(1, foot);
    }
    if (actions != null && actions.length > 0) {
      for (int i = 0; i < actions.length; i++) {
        com.ralravel.model.protobuf.plain.nano.SenseAction element = actions[i];
        if (element != null) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeMessageSize(2, element);
        }
      }
    }
    if (push != null) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(3, push);
    }
    return size;
  }

  /**
   * Reads tags until 0 or an end-group tag. Unknown fields are skipped, foot and push merge into
   * existing objects, and actions are appended.
   */
  @Override
  public com.ralravel.model.protobuf.composite.nano.SenseConfig mergeFrom(
          com.google.protobuf.nano.CodedInputByteBufferNano input)
      throws java.io.IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        default: {
          if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
        // 10 = (1 << 3) | 2, the length-delimited foot message.
        case 10: {
          if (foot == null) {
            foot = new com.ralravel.model.protobuf.plain.nano.SenseFoot();
          }
          input.readMessage(foot);
          break;
        }
        // 18 = (2 << 3) | 2. The run of consecutive action entries is counted first, and the array
        // is grown to the old length plus that count.
        case 18: {
          int arrayLength = com.google.protobuf.nano.WireFormatNano
              .getRepeatedFieldArrayLength(input, 18);
          int i = actions == null ? 0 : actions.length;
          com.ralravel.model.protobuf.plain.nano.SenseAction[] newArray =
              new com.ralravel.model.protobuf.plain.nano.SenseAction[i + arrayLength];
          if (i != 0) {
            java.lang.System.arraycopy(actions, 0, newArray, 0, i);
          }
          // Each entry but the last consumes the next tag 18, and the last leaves the following
          // tag for the outer loop.
          for (; i < newArray.length - 1; i++) {
            newArray[i] = new com.ralravel.model.protobuf.plain.nano.SenseAction();
            input.readMessage(newArray[i]);
            input.readTag();
          }
          // Last one without readTag.
          newArray[i] = new com.ralravel.model.protobuf.plain.nano.SenseAction();
          input.readMessage(newArray[i]);
          actions = newArray;
          break;
        }
        case 26: {
          if (push == null) {
            push = new com.ralravel.model.protobuf.plain.nano.SensePush();
          }
          input.readMessage(push);
          break;
        }
      }
    }
  }

  /**
   * Builds a new SenseConfig from the full byte array.
   */
  public static com.ralravel.model.protobuf.composite.nano.SenseConfig parseFrom(byte[] data)
      throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
    return com.google.protobuf.nano.MessageNano.mergeFrom(new com.ralravel.model.protobuf.composite.nano.SenseConfig(), data);
  }

  public static com.ralravel.model.protobuf.composite.nano.SenseConfig parseFrom(
          com.google.protobuf.nano.CodedInputByteBufferNano input)
      throws java.io.IOException {
    return new com.ralravel.model.protobuf.composite.nano.SenseConfig().mergeFrom(input);
  }
}
