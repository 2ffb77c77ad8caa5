/*
 * Stores objects as JSON maps keyed by id, in files whose location comes from the class's Lorrenor
 * annotation. Every read and write goes through file(), which loads the whole map, optionally
 * replaces or removes one id, then rewrites the file. findAll reads every file beside the layout
 * path and merges their entries.
 */
package io.github.lorrenor;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps Lorrenor objects in JSON files.
 */
public class Filelizer implements IFilelizer {

  private final Gson gson = new Gson();

  /**
   * Loads all stored objects of the class and picks one, giving null for an unknown id.
   */
  public <T> T find(String id, Class<T> clazz) {
    return findAll(clazz).get(id);
  }

  public <T> Map<String, T> findAll(Class<T> clazz) {
    var objects = new HashMap<String, T>();
    // An empty id yields a path whose parent holds the files to read; list gives null for a
    // missing directory, which reads as no objects.
    var entries = path(clazz, "").getParent().toFile().list();
    for (var entry : entries == null ? new String[0] : entries) {
      // A null id makes file() only read; a repeated id keeps the last file's object.
      file(path(clazz, entry.replace(".json", "")), null, null).asMap()
          .forEach((id, object) -> objects.put(id, gson.fromJson(object, clazz)));
    }
    return objects;
  }

  public <T> String save(T lorrenorObject) {
    // The first declared field marked Id supplies the key, read as a JSON string; with no such
    // field nothing is saved and null is returned.
    for (var field : lorrenorObject.getClass().getDeclaredFields()) {
      if (field.isAnnotationPresent(Id.class)) {
        return save(gson.toJsonTree(lorrenorObject).getAsJsonObject().get(field.getName()).getAsString(), lorrenorObject);
      }
    }
    return null;
  }

  public <T> String save(String id, T lorrenorObject) {
    file(path(lorrenorObject.getClass(), id), id, lorrenorObject);
    return id;
  }

  public <T> List<String> saveAll(List<T> lorrenorObjects) {
    return lorrenorObjects.stream().map(this::save).toList();
  }

  public <T> void delete(String id, Class<T> clazz) {
    file(path(clazz, id), id, null);
  }

  private Path path(Class<?> clazz, String id) {
    var lorrenor = clazz.getAnnotation(Lorrenor.class);
    var name = lorrenor.name();
    // The type's ordinal picks the layout; for name "user" and id "7": "user/7", "user" or
    // "7/user".
    String[] layouts = {name + "/" + id, name, id + "/" + name};
    return Path.of(".", lorrenor.directory(), layouts[lorrenor.type().ordinal()] + ".json");
  }

  private JsonObject file(Path path, String id, Object object) {
    try {
      var objects = gson.fromJson(Files.exists(path) ? Files.readString(path) : "{}", JsonObject.class);
      if (id != null) {
        objects.remove(id);
        if (object != null) {
          objects.add(id, gson.toJsonTree(object));
        }
        // Deleting before writing removes the file once its map is empty.
        path.toFile().delete();
        if (!objects.isEmpty()) {
          path.getParent().toFile().mkdirs();
          Files.writeString(path, gson.toJson(objects));
        }
      }
      return objects;
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }
}
