/*
 * Rebuilds objects from a Parcel for a fixed set of media-metadata, messaging, indexing and UI
 * types, with the type chosen once by the integer passed to the constructor. createFromParcel and
 * newArray both switch on that same number, so each value maps to one class for reading and to an
 * array of that class for allocation. Values 0 to 28 each have their own case, and every other
 * value, negative ones included, falls through to BranchUniversalObject. Most cases hand the
 * parcel to the class's own parcel constructor, while cases 24 to 28 read the tagged-field
 * SafeParcel layout here, field by field, before calling a plain constructor.
 */
package app.parcel;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.exoplayer2.metadata.id3.ChapterTocFrame;
import com.google.android.exoplayer2.metadata.id3.CommentFrame;
import com.google.android.exoplayer2.metadata.id3.GeobFrame;
import com.google.android.exoplayer2.metadata.id3.InternalFrame;
import com.google.android.exoplayer2.metadata.id3.MlltFrame;
import com.google.android.exoplayer2.metadata.id3.PrivFrame;
import com.google.android.exoplayer2.metadata.id3.TextInformationFrame;
import com.google.android.exoplayer2.metadata.id3.UrlLinkFrame;
import com.google.android.exoplayer2.metadata.mp4.MdtaMetadataEntry;
import com.google.android.exoplayer2.metadata.mp4.MotionPhotoMetadata;
import com.google.android.exoplayer2.metadata.mp4.SmtaMetadataEntry;
import com.google.android.exoplayer2.metadata.scte35.PrivateCommand;
import com.google.android.exoplayer2.metadata.scte35.SpliceInsertCommand;
import com.google.android.exoplayer2.metadata.scte35.SpliceNullCommand;
import com.google.android.exoplayer2.metadata.scte35.SpliceScheduleCommand;
import com.google.android.exoplayer2.metadata.scte35.TimeSignalCommand;
import com.google.android.exoplayer2.metadata.vorbis.VorbisComment;
import com.google.android.exoplayer2.offline.StreamKey;
import com.google.android.exoplayer2.source.hls.HlsTrackMetadataEntry;
import com.google.android.gms.cloudmessaging.zzd;
import com.google.android.gms.common.internal.BinderWrapper;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.fido.fido2.api.common.zzas;
import com.google.android.gms.fido.fido2.api.common.zzat;
import com.google.android.gms.fido.u2f.api.common.ErrorCode;
import com.google.android.material.badge.BadgeState;
import com.google.firebase.appindexing.internal.Thing;
import com.google.firebase.appindexing.internal.zza;
import com.google.firebase.appindexing.internal.zzc;
import com.google.firebase.appindexing.internal.zzg;
import com.google.firebase.appindexing.internal.zzy;
import com.google.firebase.messaging.RemoteMessage;

import io.branch.indexing.BranchUniversalObject;

/** One creator shared by several parcelable types, chosen by {@link #type}. */
public final class ParcelableCreator implements Parcelable.Creator {

    /**
     * Selects the concrete class in both methods; it is final, so one instance only ever produces
     * one kind of object and arrays of that kind.
     */
    public final int type;

    public ParcelableCreator(int type) {
        this.type = type;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int type = this.type;

        // Used only by case 25, where it holds field 1; it stays 0 when that field is absent from
        // the parcel.
        int i = 0;
        // Each case starts reading at the parcel's current data position, so the type number must
        // match what was written there; the cases consume different amounts of data.
        switch (type) {
            case 0:
                return new ChapterTocFrame(parcel);
            case 1:
                return new CommentFrame(parcel);
            case 2:
                return new GeobFrame(parcel);
            case 3:
                return new InternalFrame(parcel);
            case 4:
                return new MlltFrame(parcel);
            case 5:
                return new PrivFrame(parcel);
            case 6:
                return new TextInformationFrame(parcel);
            case 7:
                return new UrlLinkFrame(parcel);
            case 8:
                return new MdtaMetadataEntry(parcel);
            case 9:
                return new MotionPhotoMetadata(parcel);
            case 10:
                return new SmtaMetadataEntry(parcel);
            case 11:
                return new PrivateCommand(parcel);
            case 12:
                return new SpliceInsertCommand(parcel);
            case 13:
                // Reads nothing from the parcel, so the data position is left unchanged and the
                // command is built with no arguments.
                return new SpliceNullCommand();
            case 14:
                return new SpliceScheduleCommand(parcel);
            case 15:
                // Java evaluates arguments left to right, so the first long read becomes the first
                // constructor argument and the second long the second.
                return new TimeSignalCommand(parcel.readLong(), parcel.readLong());
            case 16:
                return new VorbisComment(parcel);
            case 17:
                return new StreamKey(parcel);
            case 18:
                return new HlsTrackMetadataEntry(parcel);
            case 19:
                // Only a strong binder is read, and it is handed straight to the constructor.
                return new zzd(parcel.readStrongBinder());
            case 20:
                return new BinderWrapper(parcel);
            case 21: {
                String readString = parcel.readString();
                try {
                    // The checked zzas cannot escape createFromParcel, whose signature declares no
                    // checked exceptions, so it is wrapped in a RuntimeException; the string is
                    // passed exactly as read, null included.
                    return zzat.zza(readString);
                } catch (zzas e) {
                    throw new RuntimeException(e);
                }
            }
            case 22:
                // One int is read and turned into an ErrorCode through the enum's lookup method
                // instead of a parcel constructor.
                return ErrorCode.toErrorCode(parcel.readInt());
            case 23:
                return new BadgeState.State(parcel);
            case 24: {
                // validateObjectHeader reads the object header and returns the position where this
                // object's data ends; the loop below then reads one tagged field at a time until
                // the data position reaches that end.
                int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
                // Any field missing from the parcel keeps its null default here and reaches the
                // constructor as null.
                String firstText = null;
                String secondText = null;
                String thirdText = null;
                String fourthText = null;
                zzc entry = null;
                String fifthText = null;
                Bundle bundle = null;
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readHeader = SafeParcelReader.readHeader(parcel);
                    // getFieldId takes the field number from the header; a number that appears
                    // twice overwrites the earlier value, so the last occurrence wins.
                    switch (SafeParcelReader.getFieldId(readHeader)) {
                        case 1:
                            firstText = SafeParcelReader.createString(parcel, readHeader);
                            break;
                        case 2:
                            secondText = SafeParcelReader.createString(parcel, readHeader);
                            break;
                        case 3:
                            thirdText = SafeParcelReader.createString(parcel, readHeader);
                            break;
                        case 4:
                            fourthText = SafeParcelReader.createString(parcel, readHeader);
                            break;
                        case 5:
                            // The nested object is built by zzc's own CREATOR and stays null when
                            // field 5 is absent.
                            entry = SafeParcelReader.createParcelable(parcel, readHeader, zzc.CREATOR);
                            break;
                        case 6:
                            fifthText = SafeParcelReader.createString(parcel, readHeader);
                            break;
                        case 7:
                            bundle = SafeParcelReader.createBundle(parcel, readHeader);
                            break;
                        default:
                            // Unmapped field numbers are skipped using the size in their header,
                            // so the loop moves past them and keeps reading the fields it does
                            // know.
                            SafeParcelReader.skipUnknownField(parcel, readHeader);
                            break;
                    }
                }
                // Checks that reading stopped exactly at the end position from the header; if a
                // field ran past it, this throws instead of returning a partial object.
                SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
                // Arguments follow field numbers 1 to 7 in order.
                return new zza(firstText, secondText, thirdText, fourthText, entry, fifthText, bundle);
            }
            case 25: {
                int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readHeader = SafeParcelReader.readHeader(parcel);
                    // Only field 1 is kept; for example, a field 1 holding 7 followed by a field 3
                    // gives i = 7, the field 3 is skipped and zzg(7) is returned, while an empty
                    // object returns zzg(0).
                    if (SafeParcelReader.getFieldId(readHeader) != 1) {
                        SafeParcelReader.skipUnknownField(parcel, readHeader);
                    } else {
                        i = SafeParcelReader.readInt(parcel, readHeader);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
                return new zzg(i);
            }
            case 26: {
                int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
                // Defaults are 0, false and null for any of fields 1 to 6 that the parcel leaves
                // out.
                int number = 0;
                boolean firstFlag = false;
                boolean secondFlag = false;
                String firstText = null;
                String secondText = null;
                byte[] bytes = null;
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readHeader = SafeParcelReader.readHeader(parcel);
                    switch (SafeParcelReader.getFieldId(readHeader)) {
                        case 1:
                            number = SafeParcelReader.readInt(parcel, readHeader);
                            break;
                        case 2:
                            firstFlag = SafeParcelReader.readBoolean(parcel, readHeader);
                            break;
                        case 3:
                            firstText = SafeParcelReader.createString(parcel, readHeader);
                            break;
                        case 4:
                            secondText = SafeParcelReader.createString(parcel, readHeader);
                            break;
                        case 5:
                            // The byte array is read whole from the field's data and stays null if
                            // field 5 is missing.
                            bytes = SafeParcelReader.createByteArray(parcel, readHeader);
                            break;
                        case 6:
                            secondFlag = SafeParcelReader.readBoolean(parcel, readHeader);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, readHeader);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
                return new zzc(number, firstFlag, firstText, secondText, bytes, secondFlag);
            }
            case 27: {
                int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
                int number = 0;
                Thing[] things = null;
                String[] strings = null;
                String[] moreStrings = null;
                zza entry = null;
                String firstText = null;
                String secondText = null;
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readHeader = SafeParcelReader.readHeader(parcel);
                    switch (SafeParcelReader.getFieldId(readHeader)) {
                        case 1:
                            number = SafeParcelReader.readInt(parcel, readHeader);
                            break;
                        case 2:
                            // Each element is built by Thing.CREATOR; the array stays null when
                            // field 2 is absent.
                            things = SafeParcelReader.createTypedArray(parcel, readHeader, Thing.CREATOR);
                            break;
                        case 3:
                            strings = SafeParcelReader.createStringArray(parcel, readHeader);
                            break;
                        // No case handles field 4, so a field with that number goes to the default
                        // branch and is skipped without affecting the result.
                        case 5:
                            moreStrings = SafeParcelReader.createStringArray(parcel, readHeader);
                            break;
                        case 6:
                            // The nested entry is read with zza's CREATOR, the same class that
                            // case 24 assembles by hand.
                            entry = SafeParcelReader.createParcelable(parcel, readHeader, zza.CREATOR);
                            break;
                        case 7:
                            firstText = SafeParcelReader.createString(parcel, readHeader);
                            break;
                        case 8:
                            secondText = SafeParcelReader.createString(parcel, readHeader);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, readHeader);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
                return new zzy(number, things, strings, moreStrings, entry, firstText, secondText);
            }
            case 28: {
                int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
                Bundle bundle = null;
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readHeader = SafeParcelReader.readHeader(parcel);
                    // Only field 2 carries data here; field 1 and every other number are skipped.
                    if (SafeParcelReader.getFieldId(readHeader) != 2) {
                        SafeParcelReader.skipUnknownField(parcel, readHeader);
                    } else {
                        bundle = SafeParcelReader.createBundle(parcel, readHeader);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
                // When field 2 never appears, the bundle is still null and RemoteMessage is
                // constructed with null.
                return new RemoteMessage(bundle);
            }
            default:
                // Any type number outside 0 to 28, negative values included, lands here, and the
                // parcel is passed to BranchUniversalObject's own constructor.
                return new BranchUniversalObject(parcel);
        }
    }

    /**
     * Returns an array whose element class matches the one createFromParcel uses for the same type
     * number; every slot starts null, and a negative size makes the allocation throw
     * NegativeArraySizeException.
     */
    @Override
    public final Object[] newArray(int i) {
        switch (this.type) {
            case 0:
                return new ChapterTocFrame[i];
            case 1:
                return new CommentFrame[i];
            case 2:
                return new GeobFrame[i];
            case 3:
                return new InternalFrame[i];
            case 4:
                return new MlltFrame[i];
            case 5:
                return new PrivFrame[i];
            case 6:
                return new TextInformationFrame[i];
            case 7:
                return new UrlLinkFrame[i];
            case 8:
                return new MdtaMetadataEntry[i];
            case 9:
                return new MotionPhotoMetadata[i];
            case 10:
                return new SmtaMetadataEntry[i];
            case 11:
                return new PrivateCommand[i];
            case 12:
                return new SpliceInsertCommand[i];
            case 13:
                // The array is typed even though the matching read in createFromParcel consumes no
                // data.
                return new SpliceNullCommand[i];
            case 14:
                return new SpliceScheduleCommand[i];
            case 15:
                return new TimeSignalCommand[i];
            case 16:
                return new VorbisComment[i];
            case 17:
                return new StreamKey[i];
            case 18:
                return new HlsTrackMetadataEntry[i];
            case 19:
                return new zzd[i];
            case 20:
                return new BinderWrapper[i];
            case 21:
                return new zzat[i];
            case 22:
                // An array of the enum type, in line with case 22 of createFromParcel returning an
                // ErrorCode.
                return new ErrorCode[i];
            case 23:
                return new BadgeState.State[i];
            case 24:
                return new zza[i];
            case 25:
                return new zzg[i];
            case 26:
                return new zzc[i];
            case 27:
                return new zzy[i];
            case 28:
                // An empty array is produced when i is 0, just as in every other case.
                return new RemoteMessage[i];
            default:
                // Mirrors the default branch of createFromParcel, so any unlisted type number
                // yields BranchUniversalObject slots.
                return new BranchUniversalObject[i];
        }
    }
}
