/*
 * End-to-end tests of posts, comments, likes and deletion through the HTTP API, each starting from
 * the fixture that criarUsuariosEPostagens builds. postar and comentar drive the endpoints and
 * return ids read back from responses, while ids and porId pick posts out of listings. The checks
 * cover who may see, comment on, like, delete or edit a post by visibility and friendship, and
 * that likes count toward the author's own numeroCurtidas.
 */
package br.com.qualaria.crescer.Anicrescer.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;

import br.com.qualaria.crescer.Anicrescer.ApiTestBase;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.StreamSupport;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;

/**
 * Ana and Bia are friends; Caio is a friend of neither. Ana has one PUBLICO and one PRIVADO post.
 */
class PostagemControllerTest extends ApiTestBase {

    private Conta ana;
    private Conta bia;
    private Conta caio;
    private long publico;
    private long privado;

    /**
     * JUnit runs the superclass truncate first. So Ana, Bia and Caio get ids 1, 2 and 3, and
     * publico and privado get 1 and 2.
     */
    @BeforeEach
    void criarUsuariosEPostagens() {
        ana = registrar("Ana");
        bia = registrar("Bia");
        caio = registrar("Caio");
        // Ana asks and Bia accepts; only the recipient may answer, so the order of the two calls
        // matters.
        enviar(ana, HttpMethod.POST, "/usuario/amizades/" + bia.id(), null);
        enviar(bia, HttpMethod.PUT, "/usuario/amizades/" + ana.id() + "/ACEITAR", null);
        publico = postar(ana, "Primeiro post", "PUBLICO");
        privado = postar(ana, "Só para amigos", "PRIVADO");
    }

    private long postar(Conta autor, String conteudo, String visibilidade) {
        return enviar(autor, HttpMethod.POST, "/postagens/postar", Map.of("conteudo", conteudo, "visibilidade", visibilidade))
                .getBody().get("id").asLong();
    }

    private long comentar(Conta autor, long postagem) {
        // The comment response is not used. The new id is taken from the last entry of the
        // listing, which assumes the listing ends with the newest comment.
        enviar(autor, HttpMethod.PUT, "/postagens/" + postagem, Map.of("conteudo", "Comentário de " + autor.email()));
        JsonNode comentarios = get(autor, "/postagens/comentarios/" + postagem);
        return comentarios.get(comentarios.size() - 1).get("id").asLong();
    }

    /**
     * The ids of the listed posts, in the order given.
     */
    private static List<Long> ids(JsonNode postagens) {
        return StreamSupport.stream(postagens.spliterator(), false).map(p -> p.get("id").asLong()).toList();
    }

    private static JsonNode porId(JsonNode postagens, long id) {
        // An id that is not listed throws NoSuchElementException and fails the test.
        return StreamSupport.stream(postagens.spliterator(), false).filter(p -> p.get("id").asLong() == id).findFirst().orElseThrow();
    }

    @Test
    void postarDevolveOIdERecusaConteudoEmBrancoOuSemVisibilidade() {
        // The two fixture posts were created back to back, so privado's id is one above publico's
        // (2 against 1).
        assertEquals(privado, publico + 1);
        assertEquals(400, enviar(ana, HttpMethod.POST, "/postagens/postar", Map.of("conteudo", " ", "visibilidade", "PUBLICO")).getStatusCodeValue());
        assertEquals(400, enviar(ana, HttpMethod.POST, "/postagens/postar", Map.of("conteudo", "Sem visibilidade")).getStatusCodeValue());
        // Neither rejected request created a post, so Ana still has 2.
        assertEquals(2, get(ana, "/postagens/" + ana.id()).size());
    }

    @Test
    void postagensDeUmUsuarioEFeedMostramPrivadasSoAAmigos() {
        long doCaio = postar(caio, "Post do Caio", "PRIVADO");

        // Bia, a friend, sees both posts. Comparing as a Set ignores the order of this listing.
        assertEquals(Set.of(publico, privado), Set.copyOf(ids(get(bia, "/postagens/" + ana.id()))));
        // Caio, who is not her friend, sees only the public one.
        assertEquals(List.of(publico), ids(get(caio, "/postagens/" + ana.id())));
        // Each listed post carries its author's apelido, which registrar set to Anazinho.
        assertEquals("Anazinho", get(caio, "/postagens/" + ana.id()).get(0).get("apelido").asText());

        // Sorted by id descending, Bia's feed shows privado (2) before publico (1).
        JsonNode feedDaBia = get(bia, "/postagens/feed?page=0&size=10&sort=id,desc");
        assertEquals(List.of(privado, publico), ids(feedDaBia.get("content")));
        // Caio's feed holds Ana's publico (1) and his own private post (3), but not privado. With
        // size 1 sorted by id, page 0 is [1], totalElements is 2, totalPages is 2, and page 1 is
        // [3].
        JsonNode feedDoCaio = get(caio, "/postagens/feed?page=0&size=1&sort=id");
        assertEquals(List.of(publico), ids(feedDoCaio.get("content")));
        assertEquals(2, feedDoCaio.get("totalElements").asInt());
        assertEquals(2, feedDoCaio.get("totalPages").asInt());
        assertEquals(List.of(doCaio), ids(get(caio, "/postagens/feed?page=1&size=1&sort=id").get("content")));
    }

    @Test
    void comentarPostagemPrivadaSoEntreAmigos() {
        // Bia, a friend, may comment on the private post.
        comentar(bia, privado);

        JsonNode comentarios = get(ana, "/postagens/comentarios/" + privado);
        assertEquals(1, comentarios.size());
        // Each comment exposes both idAutor and a nested autor object.
        assertEquals(bia.id(), comentarios.get(0).get("idAutor").asLong());
        assertEquals("Bia", comentarios.get(0).get("autor").get("nome").asText());
        assertEquals("Comentário de " + bia.email(), comentarios.get(0).get("conteudo").asText());
        // The comment also appears inside the post's comentarios in the author's post listing.
        assertEquals(1, porId(get(bia, "/postagens/" + ana.id()), privado).get("comentarios").size());

        // Caio is refused on the private post.
        assertBadRequest(enviar(caio, HttpMethod.PUT, "/postagens/" + privado, Map.of("conteudo", "Oi")),
                "Você não pode comentar numa postagem privada de quem não é seu amigo.");
        // Bia's blank comment is also refused.
        assertEquals(400, enviar(bia, HttpMethod.PUT, "/postagens/" + privado, Map.of("conteudo", " ")).getStatusCodeValue());
        // A non-friend may comment on a public post.
        assertEquals(200, enviar(caio, HttpMethod.PUT, "/postagens/" + publico, Map.of("conteudo", "Oi")).getStatusCodeValue());
        // Neither refused attempt added a comment to privado, so it still has one.
        assertEquals(1, get(ana, "/postagens/comentarios/" + privado).size());
        // A post that does not exist gives 422 here, unlike the 400 for rule violations.
        assertEquals(422, enviar(ana, HttpMethod.GET, "/postagens/comentarios/999", null).getStatusCodeValue());
    }

    @Test
    void curtirEDescurtirPostagemContaParaOAutor() {
        // One like shows on the post and also on its author Ana's numeroCurtidas, read from GET
        // /usuario.
        enviar(bia, HttpMethod.PUT, "/postagens/curtir/" + privado, null);
        assertEquals(1, porId(get(bia, "/postagens/" + ana.id()), privado).get("numeroCurtidas").asInt());
        assertEquals(1, get(ana, "/usuario").get("numeroCurtidas").asInt());

        // A non-friend cannot like a private post.
        assertBadRequest(enviar(caio, HttpMethod.PUT, "/postagens/curtir/" + privado, null),
                "Você não pode curtir a postagem privada de quem não é seu amigo.");

        // Unliking brings both counts back to 0.
        enviar(bia, HttpMethod.PUT, "/postagens/descurtir/" + privado, null);
        assertEquals(0, porId(get(bia, "/postagens/" + ana.id()), privado).get("numeroCurtidas").asInt());
        assertEquals(0, get(ana, "/usuario").get("numeroCurtidas").asInt());
    }

    @Test
    void curtirEDescurtirComentarioContaParaOAutor() {
        // Bia comments on Ana's public post, so a like on that comment counts toward Bia, not Ana.
        long comentario = comentar(bia, publico);

        enviar(caio, HttpMethod.PUT, "/postagens/curtir/comentario/" + comentario, null);
        // get(0) is Bia's comment, the only one on publico.
        assertEquals(1, get(ana, "/postagens/comentarios/" + publico).get(0).get("numCurtidas").asInt());
        assertEquals(1, get(bia, "/usuario").get("numeroCurtidas").asInt());

        enviar(caio, HttpMethod.PUT, "/postagens/descurtir/comentario/" + comentario, null);
        assertEquals(0, get(ana, "/postagens/comentarios/" + publico).get(0).get("numCurtidas").asInt());
        assertEquals(0, get(bia, "/usuario").get("numeroCurtidas").asInt());
    }

    @Test
    void soOAutorApagaPostagemOuComentario() {
        // Bia may comment as Ana's friend and Ana as the author.
        long daBia = comentar(bia, privado);
        long daAna = comentar(ana, privado);

        // Bia cannot delete Ana's post, and Caio cannot delete Bia's comment, so both comments
        // remain.
        assertBadRequest(enviar(bia, HttpMethod.DELETE, "/postagens/" + privado, null), "Você não é o autor deste post.");
        assertBadRequest(enviar(caio, HttpMethod.DELETE, "/postagens/comentario/" + daBia, null), "Você não é o autor deste comentário.");
        assertEquals(2, get(ana, "/postagens/comentarios/" + privado).size());

        enviar(bia, HttpMethod.DELETE, "/postagens/comentario/" + daBia, null);
        // After Bia deletes her own comment, Ana's is the only one left.
        assertEquals(daAna, get(ana, "/postagens/comentarios/" + privado).get(0).get("id").asLong());

        // Deleting the post also removes its remaining comment, and publico never had any, so the
        // comment table ends empty.
        enviar(ana, HttpMethod.DELETE, "/postagens/" + privado, null);
        assertEquals(List.of(publico), ids(get(ana, "/postagens/" + ana.id())));
        assertEquals(0, jdbcTemplate.queryForObject("SELECT count(*) FROM comentario", Integer.class));
    }

    @Test
    void soOAutorMudaAVisibilidade() {
        // Caio's edit is refused and privado stays hidden from him, so he still sees one post.
        assertBadRequest(enviar(caio, HttpMethod.PUT, "/postagens/editar/" + privado, Map.of("visibilidade", "PUBLICO")),
                "Você não pode alterar um post que não é seu.");
        assertEquals(1, get(caio, "/postagens/" + ana.id()).size());

        // Once Ana makes the post PUBLICO, Caio sees both.
        enviar(ana, HttpMethod.PUT, "/postagens/editar/" + privado, Map.of("visibilidade", "PUBLICO"));
        assertEquals(Set.of(publico, privado), Set.copyOf(ids(get(caio, "/postagens/" + ana.id()))));
    }
}
