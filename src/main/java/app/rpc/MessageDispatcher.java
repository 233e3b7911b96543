/*
 * Bundles many unrelated callbacks behind one object: a Thrift processor that decodes named device
 * and user calls and writes replies, a Glide stream encoder, an ID3 tag reader, Lottie keyframe
 * accessors, a crypto engine lookup, and several task and analytics callbacks. Every method reads
 * the single delegate field and casts it to the type that method needs. An instance therefore
 * works only for the methods that match the object it was built with, and a mismatched call fails
 * with ClassCastException at the cast. The kind field records the chosen role and is read only by
 * the int constructor and by a().
 */
package app.rpc;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Binder;
import android.os.Bundle;
import android.util.Log;
import android.util.Pair;

import c.e0;

import h9.m0_2;

import java.io.EOFException;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import javax.crypto.NoSuchPaddingException;

import app.ads.a40;
import app.ads.a5_2;
import app.ads.b21;
import app.ads.bt1;
import app.ads.c21;
import app.ads.dk1;
import app.ads.ProcessorProtocol;
import app.ads.eb0;
import app.ads.f80;
import app.ads.fc0;
import app.ads.gr1;
import app.ads.i12;
import app.ads.in1;
import app.ads.kp;
import app.ads.mg0;
import app.ads.n1_2;
import app.ads.o31;
import app.ads.oc2;
import com.google.crypto.tink.subtle.EngineFactory;
import com.google.crypto.tink.subtle.EngineWrapper;
import app.ads.v70;
import app.ads.w1;
import app.ads.wn2;
import app.ads.y4_2;
import app.ads.z4_2;
import app.ads.zo2;
import app.ads.zr1;
import app.ads.zw;

import app.rpc.l_2;

import app.device.CallbackService;
import app.device.DeviceCallback;
import app.device.DeviceCallbackDescriptor;
import app.device.ExchangeDeviceServicesResult;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.PathKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.PointKeyframeAnimation;
import com.airbnb.lottie.model.animatable.AnimatableValue;
import com.airbnb.lottie.value.Keyframe;
import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.security.GeneralSecurityException;

import org.apache.thrift.TApplicationException;
import org.apache.thrift.TException;
import org.apache.thrift.TProcessor;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;

import app.cast.media.z_2;

import qa.r0_2;
import qa.x4_2;

import u9.x_2;

import w6.p_2;

import w8.r_2;

import x8.t_2;

import app.device.n_2;
import app.device.o_2;
import app.device.s;
import app.device.UserInfo;
import app.device.u_2;
import app.device.v_2;
import app.device.w_2;

public final class MessageDispatcher implements l_2, TProcessor, Encoder, i12, OnSuccessListener, zr1, AnimatableValue, fc0, b21, oc2, dk1, Continuation {
   /**
    * Role selector set by each constructor. Only the int constructor and a() branch on it: 6 and 9
    * pick a special delegate type there, and every other value takes the default branch.
    */
   public final int kind;
   /**
    * Shared target of every method. Its runtime type must match the interface method being called,
    * because each method casts it without checking.
    */
   public Object delegate;

   /**
    * Builds its own delegate: kind 6 gets a bt1 built with 10, whose array parseId3 fills with ten
    * header bytes, and any other kind gets an empty HashMap.
    */
   public MessageDispatcher(int kind) {
      this.kind = kind;
      switch (kind) {
         case 6:
            this.delegate = new bt1(10);
            break;
         default:
            this.delegate = new HashMap();
      }
   }

   /**
    * Pairs a caller-supplied delegate with any kind; nothing checks that the two fit together.
    */
   public MessageDispatcher(Object delegate, int kind) {
      this.kind = kind;
      this.delegate = delegate;
   }

   public MessageDispatcher(zw delegate) {
      this.kind = 8;
      this.delegate = delegate;
   }

   /**
    * Fixes kind at 12; n() casts this delegate back to EngineWrapper.
    */
   public MessageDispatcher(EngineWrapper delegate) {
      this.kind = 12;
      this.delegate = delegate;
   }

   /**
    * Handles one Thrift call. It reads the message header, dispatches on the method name to the
    * matching z4.i_2 delegate method, and writes a reply with type 2 (Thrift's reply type) under
    * the request's sequence id. A result is wrapped in a field only when it is non-null, so a null
    * result yields an empty result struct. Returns true after flushing a handled call, or false
    * after a TProtocolException has been turned into an exception reply.
    */
   @Override
   public final boolean process(TProtocol inProtocol, TProtocol outProtocol) throws TException {
      ProcessorProtocol in = new ProcessorProtocol(inProtocol), out = new ProcessorProtocol(outProtocol);
      hi.g_2 message = in.o();
      // The header is read before the try, so the catch block can still name the method and reuse
      // this sequence id after a partial read of the arguments.
      int seqId = message.c;
      
      try {
         // getFullDeviceInfo takes no arguments: the loop hands every field it meets to p_2.b
         // until a header of type 0 ends the struct.
         if (message.a.equals("getFullDeviceInfo")) {
            in.t();

            while (true) {
               hi.c_2 field = in.f();
               // Type 0 is Thrift's stop marker. The delegate is called only after it, so every
               // argument field has been consumed before any work or reply starts.
               if (field.a == 0) {
                  in.u();
                  in.p();
                  z4.f_2 fullInfo = ((z4.i_2)this.delegate).x();
                  out.G(
                     new hi.g_2(
                        "getFullDeviceInfo",
                        (byte)2,
                        seqId
                     )
                  );
                  out.J();
                  // A null result writes no field at all, leaving the result struct empty.
                  if (fullInfo != null) {
                     out.w(z4.q_2.v);
                     fullInfo.g(out);
                     out.x();
                  }

                  out.y();
                  out.K();
                  out.H();
                  break;
               }

               p_2.b(in, field.a);
               in.g();
            }
         } else if (message.a.equals("registerUserListener")) {
            hi.c_2 fieldHeader;
            in.t();
            // Defaults used when the caller omits a field. Because the delegate call waits for the
            // stop header, the listener and the flag may arrive in either order.
            boolean autoResume = false;
            DeviceCallback listener = null;

            while (true) {
               fieldHeader = in.f();
               if (fieldHeader.a == 0) {
                  in.u();
                  in.p();
                  ((z4.i_2)this.delegate).g(listener, autoResume);
                  out.G(
                     new hi.g_2("registerUserListener", (byte)2, seqId)
                  );
                  out.J();
                  out.y();
                  out.K();
                  out.H();
                  break;
               }

               // Field 1 is read as the listener only with type 12 (struct), and field 2 as the
               // flag only with type 2 (bool). A known id sent with the wrong type goes to p_2.b
               // like an unknown field, so, for example, field 2 sent as type 8 leaves autoResume
               // false.
               switch (fieldHeader.b) {
                  case 1:
                     if (fieldHeader.a != 12) {
                        p_2.b(in, fieldHeader.a);
                     } else {
                        listener = new DeviceCallback();
                        listener.read(in);
                     }
                     break;
                  case 2:
                     if (fieldHeader.a != 2) {
                        p_2.b(in, fieldHeader.a);
                     } else {
                        autoResume = in.c();
                     }
                     break;
                  default:
                     p_2.b(in, fieldHeader.a);
               }

               in.g();
            }
         } else if (message.a.equals("deregisterUserListener")) {
            hi.c_2 fieldHeader;
            in.t();
            // A missing or mistyped listener field reaches k as null.
            DeviceCallback listener = null;

            while (true) {
               fieldHeader = in.f();
               if (fieldHeader.a == 0) {
                  in.u();
                  in.p();
                  ((z4.i_2)this.delegate).k(listener);
                  out.G(
                     new hi.g_2("deregisterUserListener", (byte)2, seqId)
                  );
                  out.J();
                  out.y();
                  out.K();
                  out.H();
                  break;
               }

               if (fieldHeader.b == 1 && fieldHeader.a == 12) {
                  listener = new DeviceCallback();
                  listener.read(in);
               } else {
                  p_2.b(in, fieldHeader.a);
               }

               in.g();
            }
         } else if (message.a.equals("getCurrentUserInfo")) {
            UserInfo result;
            hi.c_2 fieldHeader;
            in.t();
            // Only field 1 with type 2 sets the flag; anything else leaves it false when E is
            // called.
            boolean forceServerRefresh = false;

            while (true) {
               fieldHeader = in.f();
               if (fieldHeader.a == 0) {
                  in.u();
                  in.p();
                  result = ((z4.i_2)this.delegate).E(forceServerRefresh);
                  out.G(
                     new hi.g_2("getCurrentUserInfo", (byte)2, seqId)
                  );
                  out.J();
                  if (result != null) {
                     out.w(z4.j_2.v);
                     result.b(out);
                     out.x();
                  }

                  out.y();
                  out.K();
                  out.H();
                  break;
               }

               if (fieldHeader.b != 1 || fieldHeader.a != 2) {
                  p_2.b(in, fieldHeader.a);
               } else {
                  forceServerRefresh = in.c();
               }

               in.g();
            }
         } else if (message.a.equals("getLocalService")) {
            CallbackService result;
            hi.c_2 fieldHeader;
            in.t();
            String serviceName = null;

            while (true) {
               fieldHeader = in.f();
               if (fieldHeader.a == 0) {
                  in.u();
                  in.p();
                  result = ((z4.i_2)this.delegate).Q(serviceName);
                  out.G(
                     new hi.g_2("getLocalService", (byte)2, seqId)
                  );
                  out.J();
                  if (result != null) {
                     out.w(s.v);
                     result.write(out);
                     out.x();
                  }

                  out.y();
                  out.K();
                  out.H();
                  break;
               }

               switch (fieldHeader.b) {
                  case 1:
                     // Type 11 is Thrift's string type. A name sent with any other type leaves
                     // serviceName null when Q is called.
                     if (fieldHeader.a != 11) {
                        p_2.b(in, fieldHeader.a);
                     } else {
                        serviceName = in.s();
                     }
                     break;
                  default:
                     p_2.b(in, fieldHeader.a);
               }

               in.g();
            }
         } else if (message.a.equals("getDeviceServices")) {
            w_2 result;

            in.t();

            while (true) {
               hi.c_2 fieldHeader = in.f();
               if (fieldHeader.a == 0) {
                  in.u();
                  in.p();
                  result = ((z4.i_2)this.delegate).F();
                  out.G(
                     new hi.g_2(
                        "getDeviceServices", (byte)2, seqId
                     )
                  );
                  out.J();
                  if (result != null) {
                     out.w(o_2.v);
                     result.b(out);
                     out.x();
                  }

                  out.y();
                  out.K();
                  out.H();
                  break;
               }

               p_2.b(in, fieldHeader.a);
               in.g();
            }
         } else if (message.a.equals("exchangeDeviceServices")) {
            in.t();
            // Both arguments default to null; field 1 must be a struct (type 12) and field 2 a
            // string (type 11) to be read.
            w_2 descriptor = null;
            String address = null;

            while (true) {
               hi.c_2 fieldHeader = in.f();
               if (fieldHeader.a == 0) {
                  in.u();
                  in.p();
                  w_2 result = ((z4.i_2)this.delegate).K(descriptor, address);
                  out.G(
                     new hi.g_2("exchangeDeviceServices", (byte)2, seqId)
                  );
                  out.J();
                  if (result != null) {
                     // This branch writes its result under
                     // ExchangeDeviceServicesResult.SUCCESS_FIELD, while the other branches use
                     // the v descriptor of their own result class.
                     out.w(ExchangeDeviceServicesResult.SUCCESS_FIELD);
                     result.b(out);
                     out.x();
                  }

                  out.y();
                  out.K();
                  out.H();
                  break;
               }

               switch (fieldHeader.b) {
                  case 1:
                     if (fieldHeader.a != 12) {
                        p_2.b(in, fieldHeader.a);
                     } else {
                        descriptor = new w_2();
                        descriptor.a(in);
                     }
                     break;
                  case 2:
                     if (fieldHeader.a != 11) {
                        p_2.b(in, fieldHeader.a);
                     } else {
                        address = in.s();
                     }
                     break;
                  default:
                     p_2.b(in, fieldHeader.a);
               }

               in.g();
            }
         } else if (message.a.equals("getDeviceServicesBySid")) {
            w_2 result;

            in.t();
            String sid = null;

            while (true) {
               hi.c_2 fieldHeader = in.f();
               if (fieldHeader.a == 0) {
                  in.u();
                  in.p();
                  result = ((z4.i_2)this.delegate).j(sid);
                  out.G(
                     new hi.g_2("getDeviceServicesBySid", (byte)2, seqId)
                  );
                  out.J();
                  if (result != null) {
                     out.w(n_2.v);
                     result.b(out);
                     out.x();
                  }

                  out.y();
                  out.K();
                  out.H();
                  break;
               }

               if (fieldHeader.b == 1 && fieldHeader.a == 11) {
                  sid = in.s();
               } else {
                  p_2.b(in, fieldHeader.a);
               }

               in.g();
            }
         } else if (message.a.equals("remoteServicesFound")) {
            // Unlike the branches above, there is no field loop here: params.a(in) is called once,
            // and its v, w and x fields are then passed to d.
            u_2 params = new u_2();
            params.a(in);
            in.p();
            ((z4.i_2)this.delegate).d(params.v, params.w, params.x);
            out.G(
               new hi.g_2(
                  "remoteServicesFound", (byte)2, seqId
               )
            );
            out.J();
            out.y();
            out.K();
            out.H();
         } else if (message.a.equals("remoteServicesLost")) {
            // Mirrors remoteServicesFound, using v_2 and the delegate's n instead of u_2 and d.
            v_2 params = new v_2();
            params.a(in);
            in.p();
            ((z4.i_2)this.delegate).n(params.v, params.w, params.x);
            out.G(
               new hi.g_2(
                  "remoteServicesLost", (byte)2, seqId
               )
            );
            out.J();
            out.y();
            out.K();
            out.H();
         } else {
            // Follows the same single-string pattern as getLocalService but writes a
            // DeviceCallback result.
            if (message.a.equals("getDataExporterFor")) {
               DeviceCallback result;
               
               in.t();
               String serviceName = null;
               
               while (true) {
                  hi.c_2 fieldHeader = in.f();
                  if (fieldHeader.a == 0) {
                     in.u();
                     in.p();
                     result = ((z4.i_2)this.delegate).u(serviceName);
                     out.G(
                        new hi.g_2(
                           "getDataExporterFor",
                           (byte)2,
                           seqId
                        )
                     );
                     out.J();
                     if (result != null) {
                        out.w(DeviceCallbackDescriptor.STRUCT_DESC_FIELD);
                        result.write(out);
                        out.x();
                     }
                     
                     out.y();
                     out.K();
                     out.H();
                     break;
                  }
                  
                  if (fieldHeader.b == 1 && fieldHeader.a == 11) {
                     serviceName = in.s();
                  } else {
                     p_2.b(in, fieldHeader.a);
                  }
                  
                  in.g();
               }
            } else {
               // For an unknown name, the argument struct is handed to p_2.b as type 12 (struct)
               // before the error reply is written.
               p_2.b(in, (byte)12);
               in.p();
               // Code 1 is Thrift's unknown-method error. The reply uses message type 3
               // (exception) and the request's own sequence id.
               TApplicationException ex = new TApplicationException(1, 
                  "Invalid method name: '" + message.a + "'");
               
               out.G(
                  new hi.g_2(
                     message.a, (byte)3, message.c
                  )
               );
               ex.write(out);
               out.H();
            }
         }
         
         // The flush happens only after a complete reply has been written, so each call produces
         // at most one flushed message.
         out.getTransport().flush();
         return true;
         
      } catch (TProtocolException e) {
         in.p();
         // Code 7 is Thrift's protocol-error type. The reply names the method from the header read
         // before the try.
         TApplicationException ex = new TApplicationException(7, e.getMessage());
         
         out.G(
            new hi.g_2(
               message.a, (byte)3, seqId
            )
         );
         ex.write(out);
         out.H();
         out.getTransport().flush();
         // Returning false lets the caller tell a rejected message from one that was handled.
         return false;
      }
   }

   /**
    * Chooses the delegate type by kind: kind 9 expects a v70, and every other kind expects an eb0.
    */
   @Override
   public final void a() {
      switch (kind) {
         case 9: ((v70) delegate).c(); break;
         default: ((eb0) delegate).G0(); break;
      }
   }

   /**
    * Turns the start timestamp into an elapsed duration before reporting; for example, a start of
    * 1000 ms with the clock at 1250 ms reports 250. The two middle arguments are passed as null.
    */
   @Override
   public final void b(int code, long startMillis, String detail) {
      long elapsed = System.currentTimeMillis() - startMillis;
      ((gr1)this.delegate).f(code, elapsed, null, null, detail);
   }

   /**
    * Success path of the initialization callback. It logs, and when the kp.O8 setting is on, it
    * records an 'sgs' event carrying the current value of Y and sets X to true, which h() checks
    * before it retries.
    */
   @Override
   public final void d(Object obj) {
      h9.u_2 u = (h9.u_2)obj;
      b9.l_2.b("Initialized webview successfully for SDKCore.");
      if ((Boolean) t_2.d.c.a(kp.O8)) {
         m0_2.d(((h9.k)this.delegate).G, "sgs", new Pair[]{new Pair("se", "query_g"), new Pair("ad_format", "BANNER"), new Pair("rtype", Integer.toString(6)), new Pair("scar", "true"), new Pair("sgi_rn", Integer.toString(((h9.k)this.delegate).Y.get()))});
         ((h9.k)this.delegate).X.set(true);
      }
   }

   /**
    * Ignores the incoming task and returns an already completed task holding a fresh ArrayList of
    * the delegate collection's elements. Later changes to the returned list therefore do not touch
    * the delegate.
    */
   @Override
   public final Object then(Task container) {
      ArrayList list = new ArrayList();
      list.addAll((Collection)this.delegate);
      return Tasks.forResult(list);
   }

   /**
    * Same elapsed-time conversion as b(), reported through d without a detail string.
    */
   @Override
   public final void f(int code, long startMillis) {
      long elapsed = System.currentTimeMillis() - startMillis;
      ((gr1)this.delegate).d(code, elapsed);
   }

   /**
    * A keyframe list counts as static only when it holds exactly one keyframe and that keyframe is
    * static. An empty list returns false without reaching get(0).
    */
   @Override
   public final boolean isStatic() {
      return ((List)this.delegate).size() == 1 && ((Keyframe)((List)this.delegate).get(0)).isStatic();
   }

   /**
    * Adds Binder.getCallingUid(), which gives the uid of the process that sent the binder
    * transaction being handled on this thread, or this process's own uid when none is.
    */
   @Override
   public final wc.a_2 g(a40 request) {
      return ((o31)((c21)this.delegate).c.b()).C6(request, Binder.getCallingUid());
   }

   /**
    * Picks the animation type from the first keyframe alone: a non-static first keyframe gives a
    * PathKeyframeAnimation, and a static one gives a PointKeyframeAnimation. An empty list throws
    * at get(0).
    */
   @Override
   public final BaseKeyframeAnimation createAnimation() {
      return (!((Keyframe)((List)this.delegate).get(0)).isStatic() ? (BaseKeyframeAnimation)(new PathKeyframeAnimation((List)this.delegate)) : new PointKeyframeAnimation((List)this.delegate));
   }

   /**
    * Returns the delegate list itself, not a copy.
    */
   @Override
   public final List getKeyframes() {
      return (List)this.delegate;
   }

   /**
    * Reads consecutive ID3 tags at the front of input, ten header bytes at a time. The first tag
    * that parses is decoded into an f80 of frames; after that, later tag bodies are passed to f by
    * length. The loop stops at end of input or at the first header without the ID3 marker.
    * input.j() is then called, and f receives the total size of every tag seen.
    */
   public final f80 parseId3(w1 input, ma.x4_2 framePredicate) {
      f80 metadata = null;
      // Running total of full tag sizes (header plus body) for the final call to f.
      int peekedBytes = 0;

      while (true) {
         int frameHeaderSize;
         try {
            // C declares no exceptions but ends with an EOFException at the end of input
            if (false) {
               throw (EOFException) null;
            }
            byte[] headerBytes = ((bt1)this.delegate).a;
            n1_2 source = (n1_2)input;
            // Frame headers are taken as ten bytes, except for major version 2, where the value
            // drops to 6 further down.
            frameHeaderSize = 10;
            source.C(headerBytes, 0, 10, false);
         } catch (EOFException e) {
            break;
         }

         ((bt1)this.delegate).j(0);
         // 4801587 is 0x494433, the bytes "ID3"
         if (((bt1)this.delegate).z() != 4801587) {
            // A header without the marker ends the scan, and its ten bytes are not added to
            // peekedBytes.
            break;
         }

         ((bt1)this.delegate).k(3);
         // The full tag size adds the ten header bytes to the body size from w(); for example, a
         // body of 1000 gives 1010.
         int bodySize = ((bt1)this.delegate).w();
         int tagSize = bodySize + 10;
         tag: {
            // Once a tag parses, metadata is non-null and later tags take the else branch. A tag
            // that fails to parse leaves metadata null, so the next tag is decoded as well.
            if (metadata == null) {
               // Sized for the whole tag, so the header already read is copied to offset 0 and the
               // body is read in after it at offset 10.
               byte[] tagData = new byte[tagSize];
               System.arraycopy(((bt1)this.delegate).a, 0, tagData, 0, 10);
               ((n1_2)input).C(tagData, 10, bodySize, false);
               ArrayList frames = new ArrayList();
               bt1 data = new bt1(tagData, tagSize);
               int available = data.c_4 - data.b;
               // Starts true and is cleared only when the frames pass the first validation below.
               boolean unsignedSizes = true;
               y4_2 header;
               parse: {
                  String message;
                  if (available < 10) {
                     message = "Data too short to be an ID3 tag";
                     in1.f("Id3Decoder", message);
                     header = null;
                  } else {
                     int id = data.z();
                     if (id == 4801587) {
                        // Reads the major version, hands one byte to data.k, then reads the flags
                        // byte and the tag size.
                        int majorVersion = data.x();
                        data.k(1);
                        int flags = data.x();
                        int size = data.w();
                        if (majorVersion == 2) {
                           if ((flags & 64) != 0) {
                              message = "Skipped ID3 tag with majorVersion=2 and undefined compression scheme";
                              in1.f("Id3Decoder", message);
                              header = null;
                              break parse;
                           }
                        } else if (majorVersion == 3) {
                           // For version 3 with flag 64 set, the length from s() is passed to k,
                           // and that length plus 4 is taken off size; for example, a size of 2000
                           // with a length of 10 gives 1986.
                           if ((flags & 64) != 0) {
                              int extendedSize = data.s();
                              data.k(extendedSize);
                              size -= extendedSize + 4;
                           }
                        } else {
                           if (majorVersion != 4) {
                              message = e0.d("Skipped ID3 tag with unsupported majorVersion=", majorVersion);
                              in1.f("Id3Decoder", message);
                              header = null;
                              break parse;
                           }

                           // Version 4 reads this length with w(), subtracts it whole from size
                           // and hands length minus 4 to k; for example, 2000 with 10 gives 1990
                           // and passes 6.
                           if ((flags & 64) != 0) {
                              int extendedSize = data.w();
                              data.k(extendedSize - 4);
                              size -= extendedSize;
                           }

                           // With flag 16 set, ten more bytes come off the size; the version 3
                           // path has no such step.
                           if ((flags & 16) != 0) {
                              size -= 10;
                           }
                        }

                        // Only versions 2 and 3 can be marked unsynchronized here; for version 4,
                        // flag 128 is not used at this level.
                        boolean unsynchronized = majorVersion < 4 && (flags & 128) != 0;
                        header = new y4_2(majorVersion, unsynchronized, size);
                     } else {
                        message = "Unexpected first three bytes of ID3 tag header: 0x"
                              .concat(String.valueOf(String.format("%06X", Integer.valueOf(id))));
                        in1.f("Id3Decoder", message);
                        header = null;
                     }
                  }
               }

               if (header != null) {
                  int start = data.b;
                  // Version 2 frames are parsed with the six-byte header size.
                  if (header.a == 2) {
                     frameHeaderSize = 6;
                  }

                  int framesSize = header.c;
                  // When the tag is unsynchronized, z4_2.d recomputes the frame-region length
                  // before data.i receives start plus that length.
                  if (header.b) {
                     framesSize = z4_2.d(data, framesSize);
                  }

                  data.i(start + framesSize);
                  // Frames are first validated with false as the last argument, and success clears
                  // unsignedSizes. Only version 4 gets a second try with true. If that also fails,
                  // the tag is logged and metadata stays null.
                  if (!z4_2.j(data, header.a, frameHeaderSize, false)) {
                     if (header.a != 4 || !z4_2.j(data, 4, frameHeaderSize, true)) {
                        in1.f("Id3Decoder", "Failed to validate ID3 tag with majorVersion=" + header.a);
                        metadata = null;
                        break tag;
                     }
                  } else {
                     unsignedSizes = false;
                  }

                  // Reads frames while at least one frame header's worth of bytes remains. Null
                  // frames from z4_2.e are dropped, so the f80 may hold fewer frames than the loop
                  // read.
                  while (data.c_4 - data.b >= frameHeaderSize) {
                     a5_2 frame = z4_2.e(header.a, data, unsignedSizes, frameHeaderSize, framePredicate);
                     if (frame != null) {
                        frames.add(frame);
                     }
                  }

                  metadata = new f80(frames);
               } else {
                  metadata = null;
               }
            } else {
               ((n1_2)input).f(bodySize, false);
            }
         }

         // Counted for every tag that carried the marker, whether it was parsed or not.
         peekedBytes += tagSize;
      }

      input.j();
      ((n1_2)input).f(peekedBytes, false);
      // Holds the first tag that parsed, or null when none did.
      return metadata;
   }

   /**
    * Failure path of the initialization callback. It reports the error and records an 'sgf' event
    * with the error message and the current value of Y. When kp.O8 is on and d() has not set X, it
    * increments Y and calls G6 again while the value before the increment is below the kp.P8
    * setting. For example, with P8 at 2, retries happen at 0 and 1 and stop at 2.
    */
   @Override
   public final void h(Throwable error) {
      r_2.C.g.h(error, "SignalGeneratorImpl.initializeWebViewForSignalCollection");
      // error.getMessage() may be null and is put into the pair as is.
      Pair[] pairs = new Pair[]{new Pair("sgf_reason", error.getMessage()), new Pair("se", "query_g"), new Pair("ad_format", "BANNER"), new Pair("rtype", Integer.toString(6)), new Pair("scar", "true"), new Pair("sgi_rn", Integer.toString(((h9.k)this.delegate).Y.get()))};
      m0_2.d(((h9.k)this.delegate).G, "sgf", pairs);
      b9.l_2.e("Failed to initialize webview for loading SDKCore. ", error);
      t_2 settings = t_2.d;
      if ((Boolean) settings.c.a(kp.O8) && !((h9.k)this.delegate).X.get()) {
         int attempt = ((h9.k)this.delegate).Y.getAndIncrement();
         if (attempt < ((Integer) settings.c.a(kp.P8)).intValue()) {
            ((h9.k)this.delegate).G6();
         }
      }
   }

   /**
    * Hands the listener the d value reached through the zo2 delegate's field i.
    */
   @Override
   public final void e_6(Object obj) {
      mg0 listener = (mg0)obj;
      int unused = wn2.U;
      listener.o(((zo2)this.delegate).i.d);
   }

   /**
    * Reads two analytics flags from the bundle: session analytics need both their flag and a
    * non-null analytics.c, while feature-usage analytics need only their flag. If either is on,
    * the preferences and the qa.u_2 logger are built first, because both branches below read
    * analytics.j and analytics.i.
    */
   @Override
   public final void onSuccess(Object obj) {
      r9.a_2 analytics = (r9.a_2)this.delegate;
      Bundle bundle = (Bundle)obj;
      Objects.requireNonNull(analytics);
      boolean flag = false;
      if (bundle.getBoolean("com.google.android.gms.cast.FLAG_CLIENT_SESSION_ANALYTICS_ENABLED") && analytics.c != null) {
         flag = true;
      }

      boolean featureUsage = bundle.getBoolean("com.google.android.gms.cast.FLAG_CLIENT_FEATURE_USAGE_ANALYTICS_ENABLED");
      if (flag || featureUsage) {
         String packageName = analytics.a.getPackageName();
         // The preferences file name is the package name plus a fixed suffix; for example, a
         // package com.example.app gives com.example.app.client_cast_analytics_data.
         String prefsName = String.format(Locale.ROOT, "%s.%s", analytics.a.getPackageName(), "client_cast_analytics_data");
         analytics.j = analytics.a.getApplicationContext().getSharedPreferences(prefsName, 0);
         e8.w_2.b(analytics.a);
         b8.g_2 factory = e8.w_2.a().c(c8.a_2.e);
         k7.e_2 transform = k7.e_2.A;
         b8.f_2 transport = ((e8.t_2) factory).a("CAST_SENDER_SDK", new b8.b_2("proto"), transform);
         // getLong returns 0 when the bundle lacks this key.
         long uploadMode = bundle.getLong("com.google.android.gms.cast.FLAG_FIRELOG_UPLOAD_MODE");
         SharedPreferences prefs = analytics.j;
         analytics.i = new qa.u_2(prefs, transport, uploadMode);
         // Requests the two status-code dictionaries through a client task and hands its outcome
         // to an l0.a_2 listener bound to analytics.
         if (flag) {
            Context context = analytics.a;
            y9.d_2<y9.a_2.d_2.c_2> client = new x_2(context);
            String[] keys = {"com.google.android.gms.cast.DICTIONARY_CAST_STATUS_CODES_TO_APP_SESSION_ERROR",
                  "com.google.android.gms.cast.DICTIONARY_CAST_STATUS_CODES_TO_APP_SESSION_CHANGE_REASON"};
            z9.p_2.a_2 builder = new z9.p_2.a_2<>();
            builder.a = new f4.g_2(client, keys, 2);
            builder.c = new x9.d_2[]{z_2.c};
            builder.b = false;
            client.d(0, builder.a()).f(new l0.a_2(analytics, 1));
         }

         if (featureUsage) {
            SharedPreferences usagePrefs = analytics.j;
            qa.u_2 usageLogger = analytics.i;
            u9.b_2 log = x4_2.i;
            x4_2 tracker;
            // The x4_2 instance is created at most once under the class lock. Later calls reuse
            // it, keeping the prefs, logger and package name from the first call.
            synchronized(x4_2.class) {
               if (x4_2.k == null) {
                  x4_2.k = new x4_2(usagePrefs, usageLogger, packageName);
               }

               tracker = x4_2.k;
            }

            r0_2 feature = r0_2.CAST_CONTEXT;
            if (tracker != null) {
               String key = Integer.toString(5);
               // apply() queues the preference write without blocking this callback; the timestamp
               // key is derived from the string "5".
               tracker
                  .b
                  .edit()
                  .putLong(tracker.c(key), System.currentTimeMillis())
                  .apply();
               tracker.g.add(feature);
               tracker.e.post(tracker.d);
            }
         }
      }

   }

   /**
    * Copies the input stream to the file through a 64 KiB buffer borrowed from the array pool.
    * Returns true only if reading reached end of stream and the file closed without an
    * IOException.
    */
   @Override
   public final boolean encode(Object data, File file, Options options) {
      InputStream input = (InputStream)data;
      byte[] buffer = ((ArrayPool)this.delegate).get(65536, byte[].class);
      boolean success = false;
      OutputStream output = null;
      try {
         output = new FileOutputStream(file);
         while (true) {
            int read = input.read(buffer);
            // -1 marks end of input; a read of 0 bytes keeps looping.
            if (read == -1) {
               break;
            }

            output.write(buffer, 0, read);
         }

         // Closing inside the try lets a failed close count as failure. The second close in
         // finally has no effect on a FileOutputStream that is already closed.
         output.close();
         success = true;
      } catch (IOException e) {
         if (Log.isLoggable("StreamEncoder", 3)) {
            Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
         }
      } finally {
         // output is still null when opening the file failed. The buffer goes back to the pool in
         // every case, including failure.
         if (output != null) {
            try {
               output.close();
            } catch (IOException ignored) {
            }
         }

         ((ArrayPool)this.delegate).put(buffer);
      }

      return success;
   }

   /**
    * Every exception from a listed provider is swallowed, even a runtime one, and the next
    * provider is tried. If all fail, any exception from the final call with a null provider
    * reaches the caller.
    */
   @Override
   public final Object n(String algorithm) throws GeneralSecurityException {
      // tries the preferred providers first, then falls back to the default one
      for (Provider provider : (ArrayList<Provider>) EngineFactory.toProviderList("GmsCore_OpenSSL", "AndroidOpenSSL")) {
         try {
            return ((EngineWrapper)this.delegate).getInstance(algorithm, provider);
         } catch (Exception ignored) {
         }
      }

      return ((EngineWrapper)this.delegate).getInstance(algorithm, null);
   }
}
