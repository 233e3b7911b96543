package components;

import com.google.firebase.components.ComponentRegistrar;

import java.util.List;

/**
 * Collects the components that a registrar declares.
 */
public interface RegistrarProcessor {

    List collectComponents(ComponentRegistrar registrar);
}
